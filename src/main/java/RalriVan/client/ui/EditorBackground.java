/*
 * Draws the backdrop for editor screens: an optional blur post-effect over the game image, then a
 * color fill whose opacity comes from config. render is the entry point and calls blur, which
 * builds one shared PostChain on first use, keeps it sized to the window, and waits one frame
 * after each creation or resize before running it. Any failure during blur sets a flag that stays
 * set and disposes the chain, so later frames only draw the color. After dispose, the next blur
 * call builds a fresh chain.
 */
package RalriVan.client.ui;

import RalriVan.config.RCConfig;
import RalriVan.util.RL;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexSorting;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;
import org.slf4j.Logger;

/** Blurred, translucent backdrop drawn behind the HUD editor and the cosmetic inventory. */
public final class EditorBackground {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Post-effect definition that blur loads into the chain the first time it runs.
     */
    private static final ResourceLocation BLUR = RL.of("shaders/post/blur.json");
    /** The pass list is private in {@link PostChain}, so it is read by reflection. */
    private static final Field PASSES = findPasses();

    /**
     * Shared static state: chain and passes are set together in blur and cleared together in
     * dispose. lastW and lastH start at -1, so the first size check always differs from the window
     * size and resizes the chain.
     */
    private static PostChain chain;
    private static List<PostPass> passes;
    private static int lastW = -1;
    private static int lastH = -1;
    /**
     * Once set, this flag is never cleared, not even by dispose, so render stops trying the blur
     * for the rest of the session.
     */
    private static boolean broken = false;
    /** False until one frame has passed since the chain was created or resized. */
    private static boolean ready = false;

    private EditorBackground() {
    }

    /**
     * Returns null instead of throwing, so class initialization still succeeds; blur then throws
     * on every call, and render catches that and sets the broken flag.
     */
    private static Field findPasses() {
        try {
            return ObfuscationReflectionHelper.findField(PostChain.class, "f_110009_");
        } catch (RuntimeException e) {
            LOGGER.warn("Background blur unavailable: cannot access the post chain", e);
            return null;
        }
    }

    /** Draws the backdrop over the whole {@code width} x {@code height} area. */
    public static void render(GuiGraphics g, int width, int height, float partialTick) {
        // A value of 0 skips the blur entirely; the config range is 0 to 20.
        int blur = RCConfig.BACKGROUND_BLUR.get();
        if (blur > 0 && !broken) {
            try {
                blur(blur, partialTick);
            } catch (Throwable t) {
                // Catching Throwable covers reflection, shader loading and GL errors alike. The
                // chain is disposed so a partly built one is not reused.
                broken = true;
                LOGGER.warn("Background blur disabled, it could not be applied", t);
                dispose();
            }
        }

        // The alpha (0 to 255) is shifted into the top byte and ORed with the 24-bit RGB value;
        // for example, alpha 136 with color 0x000000 gives 0x88000000. The unsigned shift below
        // reads the alpha back, so an alpha of 0 draws nothing.
        int argb = (RCConfig.BACKGROUND_ALPHA.get() << 24) | RCConfig.backgroundColor();
        if (argb >>> 24 != 0) {
            g.m_280509_(0, 0, width, height, argb);
        }
    }

    private static void blur(int radius, float partialTick) throws Exception {
        if (PASSES == null) {
            throw new IllegalStateException("post chain passes not accessible");
        }
        Minecraft mc = Minecraft.m_91087_();

        // Runs on first use, or first use after dispose. The pass list is read once here and
        // cached, and lastW and lastH are reset so the resize branch runs later in this same call.
        if (chain == null) {
            chain = new PostChain(mc.m_91097_(), mc.m_91098_(), mc.m_91385_(), BLUR);
            passes = (List<PostPass>) PASSES.get(chain);
            lastW = lastH = -1;
            ready = false;
        }

        int w = mc.m_91268_().m_85441_();
        int h = mc.m_91268_().m_85442_();
        // Frame timing: the resize frame returns early with ready false; the next frame only sets
        // ready and returns; blurring starts on the frame after that.
        if (w != lastW || h != lastH) {
            chain.m_110025_(w, h);
            lastW = w;
            lastH = h;
            mc.m_91385_().m_83947_(true);
            ready = false;
            return;
        }
        if (!ready) {
            ready = true;
            return;
        }

        // The post chain changes the projection, the vertex sorting, the bound render target and the
        // GL state; put them back afterwards.
        Matrix4f projection = new Matrix4f(RenderSystem.getProjectionMatrix());
        VertexSorting sorting = RenderSystem.getVertexSorting();
        try {
            // Radius is written to every pass before each run, so a config change takes effect on
            // the next frame without rebuilding the chain.
            for (PostPass pass : passes) {
                pass.m_110074_().m_108960_("Radius").m_5985_(radius);
            }
            chain.m_110023_(partialTick);
        } finally {
            // These steps are in a finally block, so they run even if processing throws, before
            // render's catch handles the error.
            mc.m_91385_().m_83947_(true);
            RenderSystem.setProjectionMatrix(projection, sorting);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableDepthTest();
            RenderSystem.depthFunc(GL11.GL_LEQUAL);
            RenderSystem.depthMask(true);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        }
    }

    /** Destroys the blur chain. */
    public static void dispose() {
        // Does nothing when no chain exists, so repeated calls have no effect. A failure in close
        // is ignored because the references are dropped either way.
        if (chain != null) {
            try {
                chain.close();
            } catch (Throwable ignored) {
            }
            chain = null;
            passes = null;
            ready = false;
        }
    }
}
