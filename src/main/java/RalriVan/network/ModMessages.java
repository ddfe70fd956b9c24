package RalriVan.network;

import RalriVan.cosmetic.CosmeticArmor;
import RalriVan.util.RL;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's network channel. */
public final class ModMessages {

    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(RL.of("main"), () -> "1", "1"::equals, "1"::equals);

    private ModMessages() {
    }

    public static void register() {
        CHANNEL.registerMessage(0, ArmorActionC2SPacket.class, ArmorActionC2SPacket::encode, ArmorActionC2SPacket::new, ArmorActionC2SPacket::handle);
        CHANNEL.registerMessage(1, CosmeticArmor.Sync.class, CosmeticArmor.Sync::encode, CosmeticArmor.Sync::new, CosmeticArmor.Sync::handle);
    }

    public static <M> void sendToServer(M message) { CHANNEL.sendToServer(message); }
    public static <M> void sendToPlayer(M message, ServerPlayer player) { CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message); }
    public static <M> void sendToTrackingAndSelf(M message, Entity entity) { CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), message); }
}
