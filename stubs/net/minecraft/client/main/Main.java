// Stand-in host: starts the mod named on the command line in a plain world, in a window at GUI scale 2.
package net.minecraft.client.main;

import java.awt.*;
import java.awt.event.*;
import javax.swing.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main extends MouseAdapter implements KeyListener {
    public static final Item IRON_HELMET = new ArmorItem("iron_helmet", EquipmentSlot.HEAD), GOLDEN_HELMET = new ArmorItem("golden_helmet", EquipmentSlot.HEAD), STICK = new Item("stick");
    private static final Minecraft mc = Minecraft.m_91087_();
    private static int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        start(args[0]);
        JComponent view = new JComponent() {
            protected void paintComponent(Graphics g) { frame(mouseX, mouseY); g.drawImage(mc.m_91385_().image, 0, 0, null); }
        };
        Main input = new Main();
        view.addKeyListener(input);
        view.addMouseListener(input);
        view.addMouseMotionListener(input);
        view.addMouseWheelListener(input);
        view.setFocusable(true);
        view.setFocusTraversalKeysEnabled(false);
        view.setPreferredSize(new Dimension(854, 480));
        JFrame frame = new JFrame("Minecraft 1.20.1 (stand-in)");
        frame.add(view);
        frame.pack();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        view.requestFocus();
        new Timer(33, e -> view.repaint()).start();
    }

    /** Makes the mod, loads its config, fires the setup events and logs in the player, who wears an iron helmet. */
    public static void start(String modClass) throws Exception {
        mc.serverPlayer = new ServerPlayer(1);
        mc.f_91074_ = new LocalPlayer(1);
        mc.f_91073_ = new ClientLevel();
        for (Player p : new Player[] {mc.serverPlayer, mc.f_91074_}) {
            p.m_150109_().m_6836_(39, new ItemStack(IRON_HELMET, 1));
            p.m_150109_().m_6836_(0, new ItemStack(GOLDEN_HELMET, 1));
            p.m_150109_().m_6836_(1, new ItemStack(STICK, 16));
        }
        Class.forName(modClass).getConstructor().newInstance();
        for (ModConfig config : ModConfig.ALL) config.load();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent());
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(mc.serverPlayer));
        mc.runTasks();
    }

    /** One frame: the tasks, the tick, the sky and the player in what the player wears, the HUD event, then the screen. */
    public static void frame(int mx, int my) {
        mc.runTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        mc.m_91385_().image = new java.awt.image.BufferedImage(854, 480, 1);
        Graphics2D g2 = mc.m_91385_().image.createGraphics();
        g2.scale(2, 2);
        GuiGraphics g = new GuiGraphics(g2);
        g.m_280509_(0, 0, 427, 240, 0xFF87B5FF);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(mc.f_91074_));
        for (int i = 0; i < 4; i++) {
            g.m_280509_(205, 80 + i * 16, 221, 96 + i * 16, 0xFF3050A0);
            g.m_280480_(mc.f_91074_.m_150109_().m_8020_(39 - i), 205, 80 + i * 16);
            g.m_280056_(mc.f_91062_, String.valueOf(mc.f_91074_.m_150109_().m_8020_(39 - i).m_41720_()), 225, 84 + i * 16, 0xFFFFFF, true);
        }
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(mc.f_91074_));
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(g));
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(g, mx, my, 0);
        if (mc.f_91080_ != null) MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(g));
    }

    /** The open screen, after keeping the held Shift and Ctrl as GLFW mods. */
    private static Screen screen(InputEvent e) {
        Screen.heldMods = (e.isShiftDown() ? 1 : 0) | (e.isControlDown() ? 2 : 0);
        return mc.f_91080_;
    }

    /** AWT key codes as GLFW's. Without a screen, F1 hides the HUD, E opens a plain container screen and T the chat. */
    public void keyPressed(KeyEvent e) {
        int vk = e.getKeyCode(), key = vk >= 112 && vk <= 123 ? vk + 178 : switch (vk) {
            case 27 -> 256; case 10 -> 257; case 9 -> 258; case 8 -> 259; case 127 -> 261; case 39 -> 262; case 37 -> 263; case 40 -> 264; case 38 -> 265;
            default -> vk;
        };
        if (screen(e) != null) mc.f_91080_.m_7933_(key, 0, Screen.heldMods);
        else if (key == 290) mc.f_91066_.f_92062_ ^= true;
        else if (key == 69) mc.m_91152_(new AbstractContainerScreen<>(new AbstractContainerMenu(null, 0) {
            public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
            public boolean m_6875_(Player player) { return true; }
        }, null, null) {
            protected void m_7286_(GuiGraphics g, float pt, int mx, int my) { g.m_280509_(f_97735_, f_97736_, f_97735_ + 176, f_97736_ + 166, 0xFFC6C6C6); }
        });
        else if (key == 84) mc.m_91152_(new ChatScreen(""));
        else KeyMapping.click(key);
    }

    public void keyTyped(KeyEvent e) { if (screen(e) != null && e.getKeyChar() >= ' ' && e.getKeyChar() != 127) mc.f_91080_.m_5534_(e.getKeyChar(), Screen.heldMods); }
    public void keyReleased(KeyEvent e) { screen(e); }
    public void mousePressed(MouseEvent e) { if (screen(e) != null) mc.f_91080_.m_6375_(e.getX() / 2.0, e.getY() / 2.0, e.getButton() == 3 ? 1 : 0); }
    public void mouseReleased(MouseEvent e) { if (screen(e) != null) mc.f_91080_.m_6348_(e.getX() / 2.0, e.getY() / 2.0, e.getButton() == 3 ? 1 : 0); }
    public void mouseMoved(MouseEvent e) { mouseX = e.getX() / 2; mouseY = e.getY() / 2; }
    public void mouseWheelMoved(MouseWheelEvent e) { if (screen(e) != null) mc.f_91080_.m_6050_(e.getX() / 2.0, e.getY() / 2.0, -e.getPreciseWheelRotation()); }

    public void mouseDragged(MouseEvent e) {
        if (screen(e) != null) mc.f_91080_.m_7979_(e.getX() / 2.0, e.getY() / 2.0, SwingUtilities.isRightMouseButton(e) ? 1 : 0, e.getX() / 2.0 - mouseX, e.getY() / 2.0 - mouseY);
        mouseMoved(e);
    }
}
