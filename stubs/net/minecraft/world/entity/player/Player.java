// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu f_36096_;

    protected Player(int id) { super(id); }
    public Inventory m_150109_() { return inventory; }
    /** Stand-in: the stack leaves the player; this world keeps no item entities. */
    public void drop(ItemStack stack) {}
}
