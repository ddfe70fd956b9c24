// Stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public abstract class RenderGuiEvent extends net.minecraftforge.eventbus.api.Event {
    private final GuiGraphics g;

    protected RenderGuiEvent(GuiGraphics g) { this.g = g; }
    public GuiGraphics getGuiGraphics() { return g; }
    public float getPartialTick() { return 0; }

    public static class Post extends RenderGuiEvent {
        public Post(GuiGraphics g) { super(g); }
    }
}
