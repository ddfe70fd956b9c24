// Stand-in.
package net.minecraftforge.event;
public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public enum Phase { START, END }
    /**
     * Always END here, while Forge posts each tick in both START and END phases.
     */
    public final Phase phase = Phase.END;
    public static class ClientTickEvent extends TickEvent {
    }
}
