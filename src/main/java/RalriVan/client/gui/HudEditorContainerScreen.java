package RalriVan.client.gui;

import RalriVan.client.hud.HudElement;
import RalriVan.client.hud.HudElementRegistry;
import RalriVan.client.hud.HudPositionStorage;
import RalriVan.client.hud.ui.HudEditorChrome;
import RalriVan.client.hud.ui.HudMover;
import RalriVan.client.ui.EditorBackground;
import RalriVan.config.RCConfig;
import RalriVan.cosmetic.CosmeticArmor;
import RalriVan.util.RL;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * The cosmetic inventory over the editor background and the HUDs. Its window stands at the HUD
 * rc:inventory and moves with a right-button drag; with CLOSABLE_INVENTORY_PANEL it has an X,
 * and while it is closed the cosmetic slots stay.
 */
public class HudEditorContainerScreen extends AbstractContainerScreen<CosmeticArmor.Menu> {

    /** Manages only the inventory window, and only while it may be closed. */
    private final HudEditorChrome chrome = new HudEditorChrome(el -> el == window() && RCConfig.CLOSABLE_INVENTORY_PANEL.get(), () -> {});
    private boolean dragging;
    private int dragOffsetX, dragOffsetY;

    public HudEditorContainerScreen(CosmeticArmor.Menu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    private static HudElement window() { return HudElementRegistry.get(RL.of("inventory")); }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        chrome.update();
        HudElement win = window();
        f_97735_ = win.getAbsoluteX();
        f_97736_ = win.getAbsoluteY();
        f_97732_.inventoryShown = (win.isVisible() || !chrome.isManaged(win)) && !chrome.isAnimating(win);
        EditorBackground.render(g, f_96543_, f_96544_, pt);
        for (HudElement el : HudElementRegistry.getAll()) if (el != win && el.isVisible()) el.renderHud(g, pt);
        super.m_88315_(g, mx, my, pt);
        if (f_97732_.inventoryShown && chrome.isManaged(win)) chrome.renderFrame(g, win, false, mx, my);
        chrome.renderPanel(g, mx, my, pt, f_96543_, f_96544_);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        if (chrome.isAnimating(window())) chrome.renderAnimating(g, window(), pt);
        else if (f_97732_.inventoryShown) window().renderHud(g, pt);
        for (Slot s : f_97732_.f_38839_)
            if (s.m_6659_()) g.m_280509_(f_97735_ + s.f_40220_, f_97736_ + s.f_40221_, f_97735_ + s.f_40220_ + 16, f_97736_ + s.f_40221_ + 16, 0xFF8B8B8B);
    }

    /** The right button drags the window by any spot that is not a slot. */
    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        dragging = btn == 1 && f_97732_.inventoryShown && window().isMouseOver(mx, my) && f_97734_ == null;
        dragOffsetX = (int) mx - f_97735_;
        dragOffsetY = (int) my - f_97736_;
        return chrome.mouseClicked(mx, my, btn, f_96543_, f_96544_) || dragging || super.m_6375_(mx, my, btn);
    }

    @Override
    public boolean m_7979_(double mx, double my, int btn, double dx, double dy) {
        if (dragging) HudMover.place(window(), (int) mx - dragOffsetX, (int) my - dragOffsetY, List.of());
        return chrome.mouseDragged(mx, my, btn, f_96544_) || dragging;
    }

    @Override
    public boolean m_6348_(double mx, double my, int btn) {
        dragging = false;
        return chrome.mouseReleased(mx, my, btn, f_96543_, f_96544_);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) { return chrome.mouseScrolled(mx, my, delta, f_96543_, f_96544_); }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        if (key == RCConfig.KEY_PANEL.get()) chrome.togglePanel();
        return key == RCConfig.KEY_PANEL.get() || super.m_7933_(key, scan, mods);
    }

    /** With the window closed, every spot but a cosmetic slot is outside. */
    @Override
    protected boolean m_7467_(double mx, double my, int left, int top, int btn) {
        return !f_97732_.inventoryShown || super.m_7467_(mx, my, left, top, btn);
    }

    @Override
    public void m_7379_() { HudPositionStorage.save(); super.m_7379_(); }

    @Override
    public void m_7861_() { chrome.dispose(); EditorBackground.dispose(); super.m_7861_(); }
}
