// Stand-in.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
    private final ByteBuffer buf = ByteBuffer.allocate(1024);

    public void flip() { buf.flip(); }
    public FriendlyByteBuf m_130130_(int value) { buf.putInt(value); return this; }
    public int m_130242_() { return buf.getInt(); }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        byte[] id = String.valueOf(stack.m_41720_()).getBytes();
        buf.putInt(stack.m_41613_()).putInt(id.length).put(id);
        return this;
    }

    public ItemStack m_130267_() {
        int count = buf.getInt();
        byte[] id = new byte[buf.getInt()];
        buf.get(id);
        return new ItemStack(Item.BY_ID.get(new String(id)), count);
    }
}
