// Stand-in: a click swaps the carried stack with the slot's, Q drops one, a click outside drops the carried stack.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
    public final int f_38840_;
    public final MenuType<?> type;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) { this.type = type; f_38840_ = containerId; }
    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    public ItemStack m_142621_() { return carried; }

    public void m_6877_(Player player) {
        if (!player.m_150109_().add(carried)) player.drop(carried);
        carried = ItemStack.f_41583_;
    }

    /** Stand-in: takes the other menu's items, as the game's slot updates do. */
    public void sync(AbstractContainerMenu from) {
        for (Slot s : f_38839_) s.m_5852_(from.f_38839_.get(s.f_40219_).m_7993_().m_41777_());
        carried = from.carried.m_41777_();
    }

    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        Slot slot = slotId < 0 ? null : f_38839_.get(slotId);
        if (slot == null) player.drop(carried.split(64));
        else if (type == ClickType.QUICK_MOVE) m_7648_(player, slotId);
        else if (type == ClickType.THROW) player.drop(slot.m_6201_(1));
        else if (carried.m_41619_() || slot.m_5857_(carried) && carried.m_41613_() <= slot.m_6641_()) {
            ItemStack in = slot.m_7993_();
            slot.m_5852_(carried);
            carried = in;
        }
    }

    /** Moves the stack into the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        for (int k = start; k < end; k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k + start : k);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.split(slot.m_6641_()));
                return true;
            }
        }
        return false;
    }
}
