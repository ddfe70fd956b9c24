// Stand-in.
package net.minecraft.world;
import net.minecraft.world.item.ItemStack;
public class SimpleContainer implements Container {
    private final ItemStack[] items;
    public SimpleContainer(int size) { items = new ItemStack[size]; java.util.Arrays.fill(items, ItemStack.f_41583_); }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    /**
     * Stores the stack as given, without Minecraft's stack-size clamp.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
}
