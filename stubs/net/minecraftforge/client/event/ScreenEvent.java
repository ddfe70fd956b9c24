// Stand-in.
package net.minecraftforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
public abstract class ScreenEvent extends net.minecraftforge.eventbus.api.Event {
    public abstract static class Render extends ScreenEvent {
        public static class Post extends Render {
            private final GuiGraphics g;
            public Post(GuiGraphics g) { this.g = g; }
            public GuiGraphics getGuiGraphics() { return g; }
            /**
             * Always 0 here, where Forge passes the frame's partial tick.
             */
            public float getPartialTick() { return 0; }
        }
    }
}
