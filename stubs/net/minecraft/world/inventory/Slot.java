// Stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int f_40217_;
    public int f_40219_;
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) { f_40218_ = container; f_40217_ = slot; f_40220_ = x; f_40221_ = y; }
    public ItemStack m_7993_() { return f_40218_.m_8020_(f_40217_); }
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(f_40217_, stack); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public int m_6641_() { return 64; }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public ItemStack m_6201_(int n) { return m_7993_().split(n); }
    public boolean m_6659_() { return true; }
    public void m_6654_() { f_40218_.m_6596_(); }
}
