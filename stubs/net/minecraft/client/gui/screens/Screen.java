// Stand-in.
package net.minecraft.client.gui.screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
import static org.lwjgl.glfw.GLFW.*;
public abstract class Screen {
    /** The Shift and Ctrl keys held now, as GLFW mods, kept by the host. */
    public static int heldMods;
    protected final Component f_96539_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    protected Minecraft f_96541_;
    protected Screen(Component title) { f_96539_ = title; }
    public final void m_6575_(Minecraft mc, int width, int height) { f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = width; f_96544_ = height; m_7856_(); }
    protected void m_7856_() {}
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {}
    public void m_280273_(GuiGraphics g) {}
    public boolean m_7933_(int key, int scan, int mods) { if (key == GLFW_KEY_ESCAPE) m_7379_(); return key == GLFW_KEY_ESCAPE; }
    public boolean m_5534_(char c, int mods) { return false; }
    public boolean m_6375_(double mx, double my, int button) { return false; }
    public boolean m_6348_(double mx, double my, int button) { return false; }
    public boolean m_7979_(double mx, double my, int button, double dx, double dy) { return false; }
    public boolean m_6050_(double mx, double my, double delta) { return false; }
    public void m_7379_() { f_96541_.m_91152_(null); }
    public void m_7861_() {}
    public boolean m_7043_() { return true; }
    /**
     * Reads heldMods, which only the host or a test sets, where the real Screen polls the
     * keyboard.
     */
    public static boolean m_96637_() { return (heldMods & GLFW_MOD_CONTROL) != 0; }
}
