// Stand-in: encodes each message, decodes it and hands it to its handler in this process; the one client is every target.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, Function<Object, Consumer<ServerPlayer>>> codecs = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        codecs.put(type, message -> sender -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept((M) message, buf);
            buf.flip();
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(buf), () -> context);
        });
        return null;
    }

    public <M> void sendToServer(M message) { codecs.get(message.getClass()).apply(message).accept(Minecraft.m_91087_().serverPlayer); }
    public <M> void send(PacketDistributor.PacketTarget target, M message) { codecs.get(message.getClass()).apply(message).accept(null); }
}
