// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() { super(40); }

    /** Stand-in: into the first free item slot. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36; i++) if (m_8020_(i).m_41619_()) { m_6836_(i, stack); return true; }
        return false;
    }
}
