// Stand-in: slots, the carried item, and each click sent to the server's menu, whose items the client's menu then takes.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected int f_97735_, f_97736_, f_97726_ = 176, f_97727_ = 166;
    protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); f_97732_ = menu; }
    protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
    protected abstract void m_7286_(GuiGraphics g, float pt, int mx, int my);

    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        m_7286_(g, pt, mx, my);
        f_97734_ = null;
        for (Slot s : f_97732_.f_38839_) {
            int x = f_97735_ + s.f_40220_, y = f_97736_ + s.f_40221_;
            if (!s.m_6659_()) continue;
            g.m_280480_(s.m_7993_(), x, y);
            if (mx >= x && mx < x + 16 && my >= y && my < y + 16) g.m_280509_(x, y, x + 16, y + 16, 0x80FFFFFF);
            if (mx >= x && mx < x + 16 && my >= y && my < y + 16) f_97734_ = s;
        }
        g.m_280480_(f_97732_.m_142621_(), mx - 8, my - 8);
    }

    public boolean m_6375_(double mx, double my, int button) {
        if (f_97734_ != null) click(f_97734_.f_40219_, button, (heldMods & 1) != 0 ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        else if (m_7467_(mx, my, f_97735_, f_97736_, button)) click(-999, button, ClickType.PICKUP);
        return true;
    }

    protected boolean m_7467_(double mx, double my, int left, int top, int button) { return mx < left || my < top || mx >= left + f_97726_ || my >= top + f_97727_; }

    public boolean m_7933_(int key, int scan, int mods) {
        if (key == 81 && f_97734_ != null) click(f_97734_.f_40219_, m_96637_() ? 1 : 0, ClickType.THROW);
        else if (key == 69) m_7379_();
        else return super.m_7933_(key, scan, mods);
        return true;
    }

    private void click(int slot, int button, ClickType type) {
        ServerPlayer sp = f_96541_.serverPlayer;
        if (sp.f_36096_ == null || sp.f_36096_.f_38840_ != f_97732_.f_38840_) return;
        sp.f_36096_.m_150399_(slot, button, type, sp);
        f_97732_.sync(sp.f_36096_);
    }

    public void m_7379_() {
        ServerPlayer sp = f_96541_.serverPlayer;
        if (sp.f_36096_ != null) sp.f_36096_.m_6877_(sp);
        sp.f_36096_ = null;
        f_97732_.m_6877_(f_96541_.f_91074_);
        super.m_7379_();
    }

    public boolean m_7043_() { return false; }
}
