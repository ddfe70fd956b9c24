/*
 * Holds a HUD window's ID, name, visibility flags, size and place. The place is stored as
 * fractions of the GUI-scaled screen width and height and turned into pixels on every call, using
 * the window's current scaled size. Subclasses implement renderHud, drawing at getAbsoluteX and
 * getAbsoluteY.
 */
package RalriVan.client.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** A HUD window. Its place is a share of the GUI-scaled screen, so it keeps its place at any window size. */
public abstract class HudElement {

    private final ResourceLocation id;
    private final Component name;
    /**
     * Fractions of the scaled screen; for example, 0.3 on a 400 px wide screen is x 120.
     */
    private double xPercent, yPercent;
    private int width, height;
    /**
     * visible and shownInGame both start true. isRenderedInGame is a separate switch that
     * subclasses override.
     */
    private boolean visible = true, shownInGame = true;

    protected HudElement(ResourceLocation id, Component name, double xPercent, double yPercent, int width, int height) {
        this.id = id;
        this.name = name;
        setPercentPosition(xPercent, yPercent);
        setSize(width, height);
    }

    public ResourceLocation getId() { return id; }
    public String getDisplayName() { return name.getString(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isShownInGame() { return shownInGame; }
    public void setShownInGame(boolean shownInGame) { this.shownInGame = shownInGame; }
    /** False for a HUD that exists only inside an editor. */
    public boolean isRenderedInGame() { return true; }
    public double getXPercent() { return xPercent; }
    public double getYPercent() { return yPercent; }
    public void setPercentPosition(double x, double y) { xPercent = x; yPercent = y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }
    /**
     * Rounds the fraction back to pixels: 0.3 of 427 px gives round(128.1) = 128.
     */
    public int getAbsoluteX() { return (int) Math.round(xPercent * Minecraft.m_91087_().m_91268_().m_85445_()); }
    public int getAbsoluteY() { return (int) Math.round(yPercent * Minecraft.m_91087_().m_91268_().m_85446_()); }
    /**
     * Inverse of the two getters, dividing by the current scaled size; for example, x 120 on a 400
     * px screen stores 0.3.
     */
    public void setAbsolutePosition(int x, int y) { setPercentPosition(x / (double) Minecraft.m_91087_().m_91268_().m_85445_(), y / (double) Minecraft.m_91087_().m_91268_().m_85446_()); }
    /**
     * A half-open box, so the pixel at x + width is outside.
     */
    public boolean isMouseOver(double mx, double my) { return mx >= getAbsoluteX() && mx < getAbsoluteX() + width && my >= getAbsoluteY() && my < getAbsoluteY() + height; }

    public abstract void renderHud(GuiGraphics g, float partialTick);
}
