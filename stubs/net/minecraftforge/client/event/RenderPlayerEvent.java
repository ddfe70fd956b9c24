// Stand-in.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;

public abstract class RenderPlayerEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
    protected RenderPlayerEvent(Player player) { super(player); }

    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player) { super(player); }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(Player player) { super(player); }
    }
}
