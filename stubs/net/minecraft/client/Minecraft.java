// Stand-in: the client, its window, screen, player and task queue.
package net.minecraft.client;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    private final RenderTarget target = new RenderTarget();
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public static Minecraft m_91087_() { return INSTANCE; }
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 427, 240);
    }
    public void m_6937_(Runnable task) { tasks.add(task); }
    /** Stand-in: runs the queued tasks. */
    public void runTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
    /**
     * This getter and the next two build a new object on every call, where the real client keeps
     * one of each.
     */
    public Window m_91268_() { return new Window(); }
    public TextureManager m_91097_() { return new TextureManager(); }
    public ResourceManager m_91098_() { return new ResourceManager() {}; }
    public RenderTarget m_91385_() { return target; }
    public Overlay m_91265_() { return null; }
    public net.minecraft.client.renderer.block.BlockRenderDispatcher m_91289_() { return new net.minecraft.client.renderer.block.BlockRenderDispatcher(); }
}
