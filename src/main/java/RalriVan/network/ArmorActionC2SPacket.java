package RalriVan.network;

import RalriVan.cosmetic.CosmeticArmor;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/** Client to server: an action on the cosmetic armor; 1 opens its menu. */
public record ArmorActionC2SPacket(int action) {

    public ArmorActionC2SPacket(FriendlyByteBuf buf) { this(buf.m_130242_()); }

    public void encode(FriendlyByteBuf buf) { buf.m_130130_(action); }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getSender() != null && action == 1)
                NetworkHooks.openScreen(ctx.get().getSender(), new SimpleMenuProvider(CosmeticArmor.Menu::new, Component.m_237115_("rc.inventory")));
        });
        ctx.get().setPacketHandled(true);
    }
}
