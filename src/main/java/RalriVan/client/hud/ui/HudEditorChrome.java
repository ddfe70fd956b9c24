/*
 * Supplies the HUD editor's window frames and close buttons, the close and restore animations, and
 * the panel of removed HUDs; its caller routes drawing and mouse input through it. Closing a
 * managed HUD starts a shrink animation. update finishes every animation that has run
 * CLOSE_ANIMATION_MS: a closed DynamicHud is unregistered and forgotten, any other closed HUD is
 * hidden and saved, and onChange runs in every case. The panel slides in and out over
 * PANEL_ANIMATION_MS and lists managed HUDs that are hidden and not animating. Clicking one of
 * them makes it visible and starts a grow animation. The managed predicate decides which HUDs get
 * a close button and can appear in the panel.
 */
package RalriVan.client.hud.ui;

import RalriVan.client.hud.HudElement;
import RalriVan.client.hud.HudElementRegistry;
import RalriVan.client.hud.HudPositionStorage;
import RalriVan.client.hud.debug.DynamicHud;
import RalriVan.config.RCConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

/** Window frames with close (X) buttons, the close and restore animations, and the "Choose removed huds" panel. */
public class HudEditorChrome {

    /**
     * PANEL_WIDTH is in px. List rows are ROW px high and start TOP px down, below the panel's
     * title.
     */
    private static final int PANEL_WIDTH = 130, ROW = 12, TOP = 16;

    private final Predicate<HudElement> managed;
    private final Runnable onChange;
    /** The start time of each running animation, negated for a closing HUD. */
    private final Map<HudElement, Long> anims = new HashMap<>();
    private boolean panelOpen, draggingBar;
    private long panelStart;
    private double scroll;

    public HudEditorChrome(Predicate<HudElement> managed, Runnable onChange) {
        this.managed = managed;
        this.onChange = onChange;
    }

    public boolean isManaged(HudElement el) { return managed.test(el); }
    public boolean isAnimating(HudElement el) { return anims.containsKey(el); }
    /**
     * The fraction of ms elapsed since start, capped at 1.
     */
    private static double since(long start, int ms) { return Math.min(1, (System.currentTimeMillis() - start) / (double) ms); }
    /**
     * Math.abs removes the sign that marks a closing animation.
     */
    private double progress(HudElement el) { return since(Math.abs(anims.get(el)), RCConfig.CLOSE_ANIMATION_MS.get()); }

    public void update() {
        // Iterates over a copy because finish removes entries from the map.
        for (HudElement el : List.copyOf(anims.keySet())) if (progress(el) >= 1) finish(el);
    }

    /** A closed HUD is hidden and saved, a debug HUD deleted for good. */
    private void finish(HudElement el) {
        // The sign of the stored start tells a close from a restore; a finished restore only runs
        // onChange.
        boolean closing = anims.remove(el) < 0;
        if (closing && el instanceof DynamicHud) {
            HudElementRegistry.unregister(el.getId());
            HudPositionStorage.forget(el.getId());
        } else if (closing) {
            el.setVisible(false);
            HudPositionStorage.save();
        }
        onChange.run();
    }

    /**
     * The negated start marks the HUD as closing. Calling this again on an animating HUD replaces
     * its entry and restarts the animation.
     */
    public void close(HudElement el) { anims.put(el, -System.currentTimeMillis()); }

    public void renderAnimating(GuiGraphics g, HudElement el, float pt) {
        // The scale falls from 1 toward 0.01 while closing and rises from 0.01 to 1 while
        // restoring, and never drops below 0.01.
        float s = (float) Math.max(0.01, anims.get(el) < 0 ? 1 - progress(el) : progress(el));
        g.m_280168_().m_85836_();
        // Translating by centre * (1 - s) before scaling keeps the centre fixed. For a HUD centred
        // at (100, 50) with s 0.5, the shift is (50, 25), and the centre maps to 50 + 0.5 * 100 =
        // 100.
        g.m_280168_().m_252880_((el.getAbsoluteX() + el.getWidth() / 2) * (1 - s), (el.getAbsoluteY() + el.getHeight() / 2) * (1 - s), 0);
        g.m_280168_().m_85841_(s, s, 1);
        el.renderHud(g, pt);
        g.m_280168_().m_85849_();
    }

    /** The border and X of a HUD, and the guide lines while the selected one sits on them. */
    public void renderFrame(GuiGraphics g, HudElement el, boolean selected, int mx, int my) {
        int x = el.getAbsoluteX(), y = el.getAbsoluteY(), w = el.getWidth(), h = el.getHeight();
        int sw = Minecraft.m_91087_().m_91268_().m_85445_(), sh = Minecraft.m_91087_().m_91268_().m_85446_();
        boolean guides = selected && RCConfig.GUIDE_LINES_ENABLED.get();
        // A guide shows only when the HUD's integer centre equals the screen's, which is where
        // HudMover.place snaps it.
        if (guides && x + w / 2 == sw / 2) g.m_280509_(sw / 2, 0, sw / 2 + 1, sh, 0x8000FFFF);
        if (guides && y + h / 2 == sh / 2) g.m_280509_(0, sh / 2, sw, sh / 2 + 1, 0x8000FFFF);
        // With frames off, guides still draw, but there is no border and no X.
        if (!RCConfig.SHOW_WINDOW_FRAMES.get()) return;
        g.m_280637_(x - 1, y - 1, w + 2, h + 2, 0xFF000000 | (selected ? RCConfig.selectedBorderColor() : RCConfig.borderColor()));
        // The X box is 8 by 8 px, just right of the border's top-right corner, which is the area
        // overClose tests.
        g.m_280509_(x + w + 1, y - 1, x + w + 9, y + 7, 0xFF000000 | (overClose(el, mx, my) ? RCConfig.closeButtonHoverColor() : RCConfig.closeButtonColor()));
        g.m_280056_(Minecraft.m_91087_().f_91062_, "x", x + w + 3, y - 2, 0xFFFFFF, false);
    }

    private static boolean overClose(HudElement el, double mx, double my) {
        // Offsets from the X box's top-left at (x + w + 1, y - 1). A HUD at (10, 10) that is 20
        // wide has its box from (31, 9) to (38, 16).
        double x = mx - el.getAbsoluteX() - el.getWidth() - 1, y = my - el.getAbsoluteY() + 1;
        return x >= 0 && x < 8 && y >= 0 && y < 8;
    }

    /** A toggle during the slide turns it back from where it is. */
    public void togglePanel() {
        long now = System.currentTimeMillis();
        // Sets the start back so a reverse slide begins where the panel is now. With 300 ms and
        // 100 ms elapsed, 200 ms remain, so the new start is now - 200 and the reverse is already
        // 2/3 done, the same spot. After a finished slide, the start is simply now.
        panelStart = now - Math.max(0, panelStart + RCConfig.PANEL_ANIMATION_MS.get() - now);
        panelOpen = !panelOpen;
    }

    /** The panel's left edge; the screen's right edge while the panel is in. */
    private int panelX(int width) {
        double t = since(panelStart, RCConfig.PANEL_ANIMATION_MS.get());
        // The offset grows from 0 to PANEL_WIDTH while opening and shrinks back while closing.
        // Fully closed it is 0, so the left edge equals width.
        return width - (int) (PANEL_WIDTH * (panelOpen ? t : 1 - t));
    }

    private List<HudElement> removed() {
        // A HUD being closed joins this list only once its animation has finished.
        return HudElementRegistry.getAll().stream().filter(el -> managed.test(el) && !el.isVisible() && !isAnimating(el)).toList();
    }

    /**
     * Clamps to the range from 0 to content height minus view height (height - TOP). When the rows
     * fit, that upper bound is negative and the result is 0.
     */
    private void scrollTo(double s, int height) { scroll = Math.max(0, Math.min(removed().size() * ROW - height + TOP, s)); }

    public void renderPanel(GuiGraphics g, int mx, int my, float pt, int width, int height) {
        List<HudElement> removed = removed();
        int x0 = panelX(width), frame = 0xFF000000 | RCConfig.panelColor(), rows = removed.size() * ROW, view = height - TOP;
        // Nothing is drawn once the panel is fully out.
        if (x0 >= width) return;
        // The configured alpha goes in the top byte and the colour in the low 24 bits.
        g.m_280509_(x0, 0, width, height, RCConfig.PANEL_BACKGROUND_ALPHA.get() << 24 | RCConfig.panelBackgroundColor());
        g.m_280637_(x0, 0, PANEL_WIDTH, height, frame);
        g.m_280056_(Minecraft.m_91087_().f_91062_, "Choose removed huds", x0 + 4, 4, frame, false);
        // Re-clamped every frame, since the list or the height may have changed.
        scrollTo(scroll, height);
        g.m_280588_(x0, TOP, width, height);
        for (int i = 0; i < removed.size(); i++)
            g.m_280056_(Minecraft.m_91087_().f_91062_, removed.get(i).getDisplayName(), x0 + 4, TOP + 2 + i * ROW - (int) scroll, 0xFFFFFF, false);
        g.m_280618_();
        // The bar is drawn only when the rows overflow the view, mapped in proportion as in
        // RCConfigScreen with rows as the content height.
        if (rows > view) g.m_280509_(width - 3, TOP + (int) scroll * view / rows, width - 1, TOP + ((int) scroll + view) * view / rows, 0xFF000000 | RCConfig.scrollbarColor());
    }

    /** A click on the panel stops there, on a row it restores that HUD; a left click on an X closes that HUD. */
    public boolean mouseClicked(double mx, double my, int btn, int width, int height) {
        List<HudElement> removed = removed();
        // The panel row under the mouse, allowing for scroll.
        int i = (int) ((my - TOP + scroll) / ROW);
        boolean onPanel = mx >= panelX(width);
        // The panel's rightmost 4 px grab its scrollbar.
        draggingBar = onPanel && mx >= width - 4;
        if (onPanel && !draggingBar && btn == 0 && my >= TOP && i < removed.size()) {
            HudElement el = removed.get(i);
            el.setVisible(true);
            anims.put(el, System.currentTimeMillis());
            HudPositionStorage.save();
        }
        // Only for clicks off the panel: the first managed, visible, non-animating HUD in
        // registration order whose X is under the mouse starts closing.
        for (HudElement el : HudElementRegistry.getAll()) {
            if (!onPanel && btn == 0 && RCConfig.SHOW_WINDOW_FRAMES.get() && managed.test(el) && el.isVisible() && !isAnimating(el) && overClose(el, mx, my)) {
                close(el);
                return true;
            }
        }
        // A click on the panel returns true even when it hits no row.
        return onPanel;
    }

    public boolean mouseDragged(double mx, double my, int btn, int height) {
        // Scales the pointer's offset up to content height and subtracts half a view; scrollTo
        // clamps the result.
        if (draggingBar) scrollTo((my - TOP) * removed().size() * ROW / (height - TOP) - (height - TOP) / 2.0, height);
        return draggingBar;
    }

    public boolean mouseReleased(double mx, double my, int btn, int width, int height) {
        boolean was = draggingBar;
        draggingBar = false;
        // Returns whether a bar drag was in progress, so only that release counts as handled.
        return was;
    }

    public boolean mouseScrolled(double mx, double my, double delta, int width, int height) {
        if (mx >= panelX(width)) scrollTo(scroll - delta * ROW, height);
        // Over the panel, one wheel notch scrolls one row and the method returns true; elsewhere
        // it returns false.
        return mx >= panelX(width);
    }

    /** Ends every animation at once, so no HUD is left half closed or half restored. */
    public void dispose() { List.copyOf(anims.keySet()).forEach(this::finish); }
}
