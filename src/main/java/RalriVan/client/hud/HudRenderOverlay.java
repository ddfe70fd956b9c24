package RalriVan.client.hud;

import RalriVan.client.gui.HudEditorContainerScreen;
import RalriVan.config.RCConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * GUI overlay that handles:
 *  - rendering HUD elements in-game
 *  - rendering HUD elements on top of other screens
 */
public class HudRenderOverlay {

    /** Rendered in-game, unless the GUI is hidden (F1) or a screen is open. */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();

        // Only in-game
        if (!isGameReady(mc)) return;
        // F1 toggles the HUD
        if (mc.f_91066_.f_92062_) return;
        // Render nothing while any GUI screen is open
        if (mc.f_91080_ != null) return;

        // In-game visibility toggle: HUD is rendered only while this is on.
        if (!RCConfig.SHOW_HUD_IN_GAME.get()) return;

        // This path runs only with a player and a level, no overlay, the HUD not hidden and no
        // screen open. Open screens are covered by onScreenRender.
        renderAll(event.getGuiGraphics(), event.getPartialTick());
    }

    /** Rendered on top of container screens and chat. */
    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        Minecraft mc = Minecraft.m_91087_();

        // Only in-game
        if (!isGameReady(mc)) return;

        // Screen visibility toggle: HUD is rendered only while this is on.
        if (!RCConfig.SHOW_HUD_IN_SCREENS.get()) return;

        // Do not render on top of the HUD editors
        if (mc.f_91080_ instanceof HudEditorScreen) return;
        // Neither editor screen gets the overlay. HudEditorScreen already renders each HUD itself,
        // with frames.
        if (mc.f_91080_ instanceof HudEditorContainerScreen) return;

        // Render only on top of container screens and chat
        if (!(mc.f_91080_ instanceof AbstractContainerScreen) &&
            !(mc.f_91080_ instanceof ChatScreen)) return;

        // This is a Post event, so HUDs draw over the screen's own contents.
        renderAll(event.getGuiGraphics(), event.getPartialTick());
    }

    /** Common checks required before rendering. */
    private static boolean isGameReady(Minecraft mc) {
        // Both the player and the level must exist before anything is drawn.
        if (mc.f_91074_ == null) return false;
        if (mc.f_91073_ == null) return false;
        // Do not render while the overlay or loading screen is active
        if (mc.m_91265_() != null) return false;
        return true;
    }

    private static void renderAll(GuiGraphics g, float pt) {
        for (HudElement el : HudElementRegistry.getAll()) {
            // Some HUDs are editor-only and must not render in gameplay or on screens.
            // Editor-only also overrides the manual visibility toggle.
            if (el.isVisible() && el.isRenderedInGame() && el.isShownInGame()) {
                el.renderHud(g, pt);
            }
        }
    }
}
