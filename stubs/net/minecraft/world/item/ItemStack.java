// Stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public ItemStack m_41777_() { return new ItemStack(item, m_41613_()); }
    public ItemStack split(int n) { n = Math.min(n, m_41613_()); count -= n; return new ItemStack(item, n); }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.data.put("id", String.valueOf(m_41720_()));
        tag.data.put("Count", m_41613_());
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) { return new ItemStack(Item.BY_ID.get(tag.data.get("id")), (int) tag.data.getOrDefault("Count", 0)); }
}
