// Stand-in.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public record Context(net.minecraft.server.level.ServerPlayer getSender) {
        public CompletableFuture<Void> enqueueWork(Runnable work) { work.run(); return null; }
        public void setPacketHandled(boolean handled) {}
    }
}
