// Stand-in.
package net.minecraft.world.item;
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * Empty stacks give null here, where Minecraft gives air.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }
}
