package RalriVan.client.hud.debug;

import RalriVan.client.hud.HudElement;
import RalriVan.client.hud.HudElementRegistry;

import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

/** A debug HUD: a face of a block's model texture, or a copy of another HUD, drawn scaled to its width. */
public class DynamicHud extends HudElement {

    /** The block, or the copied HUD. */
    final ResourceLocation ref;
    /** Null for a copy. */
    final Direction face;
    private final int baseWidth, baseHeight;

    DynamicHud(ResourceLocation id, Component name, ResourceLocation ref, Direction face, int baseWidth, int baseHeight) {
        super(id, name, 0, 0, baseWidth, baseHeight);
        this.ref = ref;
        this.face = face;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /** Its "type", data and size, from which DebugHuds.fromJson rebuilds it. */
    public JsonObject saveData() {
        JsonObject o = new JsonObject();
        o.addProperty("type", face != null ? "block" : "copy");
        o.addProperty(face != null ? "block" : "source", ref.toString());
        if (face != null) o.addProperty("face", face.m_122433_());
        o.addProperty("size", getWidth());
        return o;
    }

    /** 8 to 256 px wide, in its own shape. */
    void resize(int width) {
        width = Math.max(8, Math.min(256, width));
        setSize(width, width * baseHeight / baseWidth);
    }

    @Override
    public void renderHud(GuiGraphics g, float partialTick) {
        float s = getWidth() / (float) baseWidth;
        HudElement src = HudElementRegistry.get(ref);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(getAbsoluteX(), getAbsoluteY(), 0);
        g.m_280168_().m_85841_(s, s, 1);
        if (face != null) {
            var model = Minecraft.m_91087_().m_91289_().m_110910_(ForgeRegistries.BLOCKS.getValue(ref).m_49966_());
            var quads = model.m_213637_(null, face, RandomSource.m_216327_());
            g.m_280159_(0, 0, 0, 16, 16, quads.isEmpty() ? model.m_6160_() : quads.get(0).m_173410_());
        } else {
            g.m_280168_().m_252880_(-src.getAbsoluteX(), -src.getAbsoluteY(), 0);
            src.renderHud(g, partialTick);
        }
        g.m_280168_().m_85849_();
    }
}
