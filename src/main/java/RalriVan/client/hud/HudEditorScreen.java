/*
 * Lets the player rearrange HUD elements on a full-screen editor. Each frame it draws the animated
 * background, an optional grid, every managed element with its frame and optional label, the help
 * text and finally the chrome panel. Every mouse event goes to HudEditorChrome first and reaches
 * element handling only when the chrome does not consume it. A right-button press selects an
 * element and starts a drag, and drags move it through HudMover with optional grid snapping. Key
 * presses toggle flags, move, hide or close the selection, and changes are persisted through
 * HudPositionStorage.save.
 */
package RalriVan.client.hud;

import RalriVan.client.RCKeys;
import RalriVan.client.gui.BlockPickerScreen;
import RalriVan.client.gui.RCConfigScreen;
import RalriVan.client.hud.debug.DebugHuds;
import RalriVan.client.hud.ui.HudEditorChrome;
import RalriVan.client.hud.ui.HudMover;
import RalriVan.client.ui.EditorBackground;
import RalriVan.client.ui.HelpText;
import RalriVan.config.RCConfig;
import RalriVan.network.ArmorActionC2SPacket;
import RalriVan.network.ModMessages;
import RalriVan.util.RL;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

/**
 * The HUD editor. Panel logic, animations, drawing and several
 * input helpers live in HudEditorChrome and HudMover.
 */
public class HudEditorScreen extends Screen {

    /**
     * The predicate handed to HudEditorChrome below rejects the element with this id, so the
     * editor never manages the inventory element.
     */
    private static final ResourceLocation INV_ID = RL.of("inventory");

    /**
     * Target of key actions and drags; the per-frame pass clears it when the registry no longer
     * holds this exact object under its id, or when it becomes hidden.
     */
    private HudElement selectedElement = null;
    /**
     * Set by a right-button press on an element and cleared by a right-button release that the
     * chrome does not consume; drags move the selection only while it is set.
     */
    private boolean isDragging = false;
    /**
     * Cursor position minus the element's top-left at press time, so the element keeps its grip
     * point; pressing at (120, 50) on an element at (100, 40) gives offsets 20 and 10.
     */
    private int dragOffsetX, dragOffsetY;
    private final HudEditorChrome chrome =
        new HudEditorChrome(el -> !el.getId().equals(INV_ID), () -> {});

    public HudEditorScreen() {
        super(Component.m_237113_("HUD Editor"));
    }

    /**
     * An element accepts selection, movement and key actions only when the chrome manages it, it
     * is visible and the chrome reports no animation running on it.
     */
    private boolean usable(HudElement el) {
        return chrome.isManaged(el) && el.isVisible() && !chrome.isAnimating(el);
    }

    /**
     * Built fresh on each call so it reflects current visibility and animation state; it can
     * contain the element being moved itself.
     */
    private java.util.List<HudElement> obstacles() {
        java.util.List<HudElement> list = new java.util.ArrayList<>();
        for (HudElement el : HudElementRegistry.getAll()) if (usable(el)) list.add(el);
        return list;
    }

    /**
     * Elements hidden in game get a yellow suffix with the translated editor-only text, followed
     * by a formatting reset so the color does not carry into later text.
     */
    private static String nameWithMode(HudElement el) {
        return el.isShownInGame() ? el.getDisplayName()
            : el.getDisplayName() + " §e(" + Component.m_237115_("rc.hud.editor_only").getString() + ")§r";
    }

    @Override public boolean m_7043_() { return false; }

    // The background is drawn by EditorBackground in the render method.
    @Override public void m_280273_(GuiGraphics g) {}
    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        // The chrome is updated before anything else so the animation checks below see current
        // state.
        chrome.update();
        if (selectedElement != null && HudElementRegistry.get(selectedElement.getId()) != selectedElement)
            selectedElement = null;
        if (selectedElement != null && !selectedElement.isVisible()) selectedElement = null;

        EditorBackground.render(g, this.f_96543_, this.f_96544_, pt);
        if (RCConfig.GRID_SNAP_ENABLED.get()) {
            // Lines are one pixel wide and drawn every grid-size pixels on both axes; with size 16
            // they fall at 0, 16, 32 and so on.
            int s = RCConfig.GRID_SIZE.get();
            for (int x = 0; x < this.f_96543_; x += s) g.m_280509_(x, 0, x + 1, this.f_96544_, 0x33FFFFFF);
            for (int y = 0; y < this.f_96544_; y += s) g.m_280509_(0, y, this.f_96543_, y + 1, 0x33FFFFFF);
        }
        for (HudElement el : HudElementRegistry.getAll()) {
            if (!chrome.isManaged(el)) continue;
            // The animation check comes before the visibility check, so an animating element is
            // drawn by the chrome whether or not it is visible.
            if (chrome.isAnimating(el)) { chrome.renderAnimating(g, el, pt); continue; }
            if (!el.isVisible()) continue;
            el.renderHud(g, pt);
            chrome.renderFrame(g, el, el == selectedElement, mx, my);
            // The label's baseline sits 15 pixels above the element's top edge.
            if (HudPositionStorage.showLabels)
                g.m_280056_(this.f_96547_, nameWithMode(el), el.getAbsoluteX(), el.getAbsoluteY() - 5 - 10, 0xFFFFFF, true);
        }
        if (HudPositionStorage.showText) {
            // The returned height places the orange debug help directly below the main help,
            // starting at 5 plus that height.
            int helpHeight = HelpText.draw(g, this.f_96547_,
                Component.m_237110_("rc.hud.editor.help",
                    RCKeys.name(RCConfig.KEY_CLOSE.get()), RCKeys.name(RCConfig.KEY_PANEL.get()),
                    RCKeys.name(RCConfig.KEY_INVENTORY.get()), RCKeys.name(RCConfig.KEY_OPEN_CONFIG.get())),
                this.f_96543_, 5, 0xFFFFFF);
            if (RCConfig.DEBUG_MODE.get()) HelpText.draw(g, this.f_96547_,
                Component.m_237110_("rc.hud.editor.debug_help",
                    RCKeys.name(RCConfig.KEY_ADD_TEXTURE.get()), RCKeys.name(RCConfig.KEY_DUPLICATE.get())),
                this.f_96543_, 5 + helpHeight, 0xFFAA55);
            if (selectedElement != null)
                g.m_280137_(this.f_96547_, String.format("§b%s §7X:%d Y:%d",
                    nameWithMode(selectedElement), selectedElement.getAbsoluteX(), selectedElement.getAbsoluteY()),
                    this.f_96543_ / 2, this.f_96544_ - 12, 0xFFFFFF);
        }
        // The panel is drawn after the base class, so it appears over whatever the base class
        // draws.
        super.m_88315_(g, mx, my, pt);
        chrome.renderPanel(g, mx, my, pt, this.f_96543_, this.f_96544_);
    }

    /**
     * Panel, Ctrl text and label toggles, the config screen key and the inventory key are checked
     * before any selection action, so they win if a selection key is bound to the same code. Both
     * Ctrl toggles are saved at once.
     */
    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        boolean ctrl = (mods & GLFW.GLFW_MOD_CONTROL) != 0;
        if (key == RCConfig.KEY_PANEL.get()) { chrome.togglePanel(); return true; }
        if (ctrl && key == RCConfig.KEY_TOGGLE_TEXT.get()) { HudPositionStorage.showText = !HudPositionStorage.showText; HudPositionStorage.save(); return true; }
        if (ctrl && key == RCConfig.KEY_TOGGLE_LABELS.get()) { HudPositionStorage.showLabels = !HudPositionStorage.showLabels; HudPositionStorage.save(); return true; }
        if (key == RCConfig.KEY_OPEN_CONFIG.get()) { f_96541_.m_91152_(new RCConfigScreen(this)); return true; }
        if (key == RCConfig.KEY_INVENTORY.get()) { HudPositionStorage.save(); ModMessages.sendToServer(new ArmorActionC2SPacket(1)); return true; }

        if (key == RCConfig.KEY_TOGGLE_GAME_VISIBILITY.get() && selectedElement != null && usable(selectedElement)) {
            selectedElement.setShownInGame(!selectedElement.isShownInGame());
            HudPositionStorage.save();
            return true;
        }
        // Close and delete behave the same: the chrome handles the removal and the selection is
        // cleared immediately, so later keys and drags no longer target the element.
        if ((key == RCConfig.KEY_CLOSE.get() || key == RCConfig.KEY_DELETE.get())
                && selectedElement != null && usable(selectedElement)) {
            chrome.close(selectedElement);
            selectedElement = null;
            return true;
        }
        // HudMover decides whether this key moves the selection, using the current obstacles; an
        // unhandled key falls through to the debug keys and then the base class.
        if (selectedElement != null && usable(selectedElement)
                && HudMover.handleKey(key, mods, selectedElement, obstacles()))
            return true;

        if (RCConfig.DEBUG_MODE.get()) {
            if (key == RCConfig.KEY_ADD_TEXTURE.get()) {
                // The picker's callback makes the newly created texture element the selection.
                f_96541_.m_91152_(new BlockPickerScreen(this, (id, face) ->
                    selectedElement = DebugHuds.addBlockTexture(id, face)));
                return true;
            }
            if (key == RCConfig.KEY_DUPLICATE.get() && selectedElement != null && usable(selectedElement)) {
                // The copy replaces the original as the selection.
                selectedElement = DebugHuds.duplicate(selectedElement);
                return true;
            }
        }
        return super.m_7933_(key, scan, mods);
    }

    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        // On a right click, the first usable element under the cursor in registry order is picked,
        // not necessarily the one drawn on top; a right click on empty space clears the selection.
        // Other buttons leave the selection alone.
        if (chrome.mouseClicked(mx, my, btn, this.f_96543_, this.f_96544_)) return true;
        if (btn == 1) {
            for (HudElement el : HudElementRegistry.getAll()) {
                if (usable(el) && el.isMouseOver(mx, my)) {
                    selectedElement = el; isDragging = true;
                    dragOffsetX = (int) mx - el.getAbsoluteX();
                    dragOffsetY = (int) my - el.getAbsoluteY();
                    return true;
                }
            }
            selectedElement = null;
        }
        return super.m_6375_(mx, my, btn);
    }

    @Override
    public boolean m_7979_(double mx, double my, int btn, double dx, double dy) {
        if (chrome.mouseDragged(mx, my, btn, this.f_96544_)) return true;
        if (btn == 1 && isDragging && selectedElement != null) {
            // With snapping, each axis rounds to the nearest multiple of the grid size: x 37 with
            // size 16 gives round(2.31) = 2, so 32. HudMover.place then settles the element
            // against the obstacles.
            int nx = (int) mx - dragOffsetX, ny = (int) my - dragOffsetY;
            if (RCConfig.GRID_SNAP_ENABLED.get()) {
                int gs = RCConfig.GRID_SIZE.get();
                nx = Math.round((float) nx / gs) * gs;
                ny = Math.round((float) ny / gs) * gs;
            }
            HudMover.place(selectedElement, nx, ny, obstacles());
            return true;
        }
        return super.m_7979_(mx, my, btn, dx, dy);
    }

    @Override
    public boolean m_6348_(double mx, double my, int btn) {
        if (chrome.mouseReleased(mx, my, btn, this.f_96543_, this.f_96544_)) return true;
        if (btn == 1) isDragging = false;
        return super.m_6348_(mx, my, btn);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        if (chrome.mouseScrolled(mx, my, delta, this.f_96543_, this.f_96544_)) return true;
        // In debug mode, and only when m_96637_() is true, DebugHuds.tryResize may consume the
        // scroll before the base class sees it.
        if (RCConfig.DEBUG_MODE.get() && m_96637_() && DebugHuds.tryResize(mx, my, delta)) return true;
        return super.m_6050_(mx, my, delta);
    }

    @Override
    public void m_7861_() { chrome.dispose(); EditorBackground.dispose(); super.m_7861_(); }
    @Override
    public void m_7379_() { HudPositionStorage.save(); super.m_7379_(); }
}
