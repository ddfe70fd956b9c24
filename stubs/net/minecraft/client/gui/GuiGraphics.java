// Stand-in: draws on an image with Java2D, text without its § codes; missing art is a square in a colour made from its name.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.*;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
public class GuiGraphics {
    private final Graphics2D g;
    private final PoseStack pose;
    public GuiGraphics(Graphics2D g) { this.g = g; pose = new PoseStack(g); g.setFont(Font.AWT); }
    public PoseStack m_280168_() { return pose; }
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { g.setColor(new Color(argb, true)); g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
    public void m_280637_(int x, int y, int w, int h, int argb) { g.setColor(new Color(argb, true)); g.drawRect(x, y, w - 1, h - 1); }
    /** A shadow is the text a quarter as bright, 1 px down and right. */
    public int m_280056_(Font font, String s, int x, int y, int color, boolean shadow) {
        if (shadow) m_280056_(font, s, x + 1, y + 1, (color & 0xFCFCFC) >> 2, false);
        g.setColor(new Color(color));
        g.drawString(s.replaceAll("§.", ""), x, y + 7);
        return x + font.m_92895_(s);
    }
    public int m_280649_(Font font, FormattedCharSequence s, int x, int y, int color, boolean shadow) { return m_280056_(font, s.toString(), x, y, color, shadow); }
    public void m_280137_(Font font, String s, int x, int y, int color) { m_280056_(font, s, x - font.m_92895_(s) / 2, y, color, true); }
    public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_()) m_280509_(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | stack.m_41720_().toString().hashCode()); }
    public void m_280159_(int x, int y, int z, int w, int h, net.minecraft.client.renderer.texture.TextureAtlasSprite sprite) { m_280509_(x, y, x + w, y + h, 0xFF000000 | sprite.name().hashCode()); }
    /**
     * The clip is replaced rather than intersected with an outer one, and m_280618_ clears it
     * entirely; the real GuiGraphics keeps a stack of nested areas.
     */
    public void m_280588_(int x1, int y1, int x2, int y2) { g.setClip(x1, y1, x2 - x1, y2 - y1); }
    public void m_280618_() { g.setClip(null); }
}
