// Stand-in host: starts the mod named on the command line in a plain world, in a window at GUI scale 2.
package net.minecraft.client.main;
import java.awt.*;
import java.awt.event.*;
import static java.awt.event.KeyEvent.*;
import static org.lwjgl.glfw.GLFW.*;
import javax.swing.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
public class Main extends JComponent {
    private static final Minecraft mc = Minecraft.m_91087_();
    private int mouseX, mouseY;
    /**
     * Reads only args[0] as a mod class name, where the real Main parses launcher options.
     */
    public static void main(String[] args) throws Exception {
        start(args[0]);
        Main view = new Main();
        view.enableEvents(-1);
        view.setFocusable(true);
        view.setFocusTraversalKeysEnabled(false);
        JFrame frame = new JFrame("Minecraft 1.20.1 (stand-in)");
        frame.add(view);
        frame.setSize(870, 520);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        view.requestFocus();
        new Timer(33, e -> view.repaint()).start();
    }
    /** Makes the mod, loads its config and fires the setup events; the player wears an iron helmet and chestplate. */
    public static void start(String modClass) throws Exception {
        mc.f_91074_ = new net.minecraft.client.player.LocalPlayer();
        mc.f_91073_ = new net.minecraft.client.multiplayer.ClientLevel();
        mc.f_91074_.m_150109_().m_6836_(39, new ItemStack(new Item("iron_helmet"), 1));
        mc.f_91074_.m_150109_().m_6836_(38, new ItemStack(new Item("iron_chestplate"), 1));
        Class.forName(modClass).getConstructor().newInstance();
        IEventBus bus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        for (var config : net.minecraftforge.fml.config.ModConfig.ALL) config.load();
        bus.post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent());
        bus.post(new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent());
        mc.runTasks();
    }
    /** One frame: the tasks, the tick, the sky and the player in its armor, the HUD event, then the screen. */
    public static void frame(int mx, int my) {
        mc.runTasks();
        // One client tick per frame here; the real client ticks 20 times a second, whatever the
        // frame rate.
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent());
        Graphics2D g2 = (mc.m_91385_().image = new java.awt.image.BufferedImage(854, 480, java.awt.image.BufferedImage.TYPE_INT_RGB)).createGraphics();
        g2.scale(2, 2);
        GuiGraphics g = new GuiGraphics(g2);
        g.m_280509_(0, 0, 427, 240, 0xFF87B5FF);
        for (int i = 0; i < 4; i++) {
            g.m_280509_(205, 80 + i * 16, 221, 96 + i * 16, 0xFF3050A0);
            g.m_280480_(mc.f_91074_.m_150109_().m_8020_(39 - i), 205, 80 + i * 16);
        }
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderGuiEvent.Post(g));
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(g, mx, my, 0);
        if (mc.f_91080_ != null) MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ScreenEvent.Render.Post(g));
    }
    protected void paintComponent(Graphics g) {
        frame(mouseX, mouseY);
        g.drawImage(mc.m_91385_().image, 0, 0, null);
    }
    /** Keys as GLFW codes with Shift and Ctrl as GLFW mods, the right button as button 1, in GUI pixels. Without a screen, F1 hides the HUD, E opens a plain container screen and T the chat. */
    protected void processEvent(AWTEvent event) {
        if (!(event instanceof InputEvent e)) return;
        Screen s = mc.f_91080_;
        Screen.heldMods = (e.isShiftDown() ? GLFW_MOD_SHIFT : 0) | (e.isControlDown() ? GLFW_MOD_CONTROL : 0);
        if (e instanceof KeyEvent k && k.getID() == KeyEvent.KEY_TYPED && s != null && k.getKeyChar() >= ' ' && k.getKeyChar() != 127) s.m_5534_(k.getKeyChar(), Screen.heldMods);
        if (e instanceof KeyEvent k && k.getID() == KeyEvent.KEY_PRESSED) {
            int vk = k.getKeyCode(), key = vk >= VK_F1 && vk <= VK_F12 ? vk - VK_F1 + GLFW_KEY_F1 : switch (vk) {
                case VK_ESCAPE -> GLFW_KEY_ESCAPE; case VK_ENTER -> GLFW_KEY_ENTER; case VK_TAB -> GLFW_KEY_TAB; case VK_BACK_SPACE -> GLFW_KEY_BACKSPACE; case VK_DELETE -> GLFW_KEY_DELETE;
                case VK_RIGHT -> GLFW_KEY_RIGHT; case VK_LEFT -> GLFW_KEY_LEFT; case VK_DOWN -> GLFW_KEY_DOWN; case VK_UP -> GLFW_KEY_UP;
                default -> vk;
            };
            if (s != null) s.m_7933_(key, 0, Screen.heldMods);
            else if (key == GLFW_KEY_F1) mc.f_91066_.f_92062_ ^= true;
            else if (key == GLFW_KEY_E) mc.m_91152_(new AbstractContainerScreen<>(new AbstractContainerMenu(null, 0) {}, null, null) {
                protected void m_7286_(GuiGraphics g, float pt, int mx, int my) { g.m_280509_(f_97735_, f_97736_, f_97735_ + 176, f_97736_ + 166, 0xFFC6C6C6); }
            });
            else if (key == GLFW_KEY_T) mc.m_91152_(new ChatScreen(""));
            else KeyMapping.click(key);
        }
        if (!(e instanceof MouseEvent m) || s == null) return;
        double x = m.getX() / 2.0, y = m.getY() / 2.0;
        int button = SwingUtilities.isRightMouseButton(m) ? 1 : 0;
        if (m instanceof MouseWheelEvent w) s.m_6050_(x, y, -w.getPreciseWheelRotation());
        else if (m.getID() == MouseEvent.MOUSE_PRESSED) s.m_6375_(x, y, button);
        else if (m.getID() == MouseEvent.MOUSE_RELEASED) s.m_6348_(x, y, button);
        else if (m.getID() == MouseEvent.MOUSE_DRAGGED) s.m_7979_(x, y, button, x - mouseX, y - mouseY);
        mouseX = (int) x;
        mouseY = (int) y;
    }
}
