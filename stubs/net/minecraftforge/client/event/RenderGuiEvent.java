// Stand-in.
package net.minecraftforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
public abstract class RenderGuiEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Post extends RenderGuiEvent {
        private final GuiGraphics g;
        public Post(GuiGraphics g) { this.g = g; }
        public GuiGraphics getGuiGraphics() { return g; }
        /**
         * Always 0 here, where Forge passes the frame's partial tick.
         */
        public float getPartialTick() { return 0; }
    }
}
