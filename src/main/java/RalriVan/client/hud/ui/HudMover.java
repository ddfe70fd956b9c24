package RalriVan.client.hud.ui;

import RalriVan.client.hud.HudElement;
import RalriVan.config.RCConfig;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

/** Moves HUDs: kept on screen, snapped to the centre guide lines, kept from overlapping. */
public final class HudMover {

    private HudMover() {
    }

    /**
     * Places the HUD at (x, y), or as near as the rules let it come: with collision it walks there a
     * pixel at a time, x then y, stopping on each axis at an obstacle; those it overlaps already do not hold it.
     */
    public static void place(HudElement el, int x, int y, List<HudElement> obstacles) {
        int sw = Minecraft.m_91087_().m_91268_().m_85445_(), sh = Minecraft.m_91087_().m_91268_().m_85446_(), w = el.getWidth(), h = el.getHeight();
        int t = RCConfig.GUIDE_LINES_ENABLED.get() ? RCConfig.GUIDE_LINE_THRESHOLD.get() : -1;
        x = Math.max(0, Math.min(x, sw - w));
        y = Math.max(0, Math.min(y, sh - h));
        if (Math.abs(x + w / 2 - sw / 2) <= t) x = sw / 2 - w / 2;
        if (Math.abs(y + h / 2 - sh / 2) <= t) y = sh / 2 - h / 2;
        int cx = el.getAbsoluteX(), cy = el.getAbsoluteY(), x0 = cx, y0 = cy;
        List<HudElement> blocking = obstacles.stream().filter(o -> RCConfig.COLLISION_ENABLED.get() && o != el && !overlaps(o, x0, y0, w, h)).toList();
        while (cx != x && free(blocking, cx + Integer.signum(x - cx), cy, w, h)) cx += Integer.signum(x - cx);
        while (cy != y && free(blocking, cx, cy + Integer.signum(y - cy), w, h)) cy += Integer.signum(y - cy);
        el.setAbsolutePosition(cx, cy);
    }

    /** The move keys step by MOVE_STEP, with Shift by MOVE_STEP_FAST; false for any other key. */
    public static boolean handleKey(int key, int mods, HudElement el, List<HudElement> obstacles) {
        int step = (mods & GLFW.GLFW_MOD_SHIFT) != 0 ? RCConfig.MOVE_STEP_FAST.get() : RCConfig.MOVE_STEP.get();
        int dx = key == RCConfig.KEY_MOVE_LEFT.get() ? -step : key == RCConfig.KEY_MOVE_RIGHT.get() ? step : 0;
        int dy = key == RCConfig.KEY_MOVE_UP.get() ? -step : key == RCConfig.KEY_MOVE_DOWN.get() ? step : 0;
        if (dx == 0 && dy == 0) return false;
        place(el, el.getAbsoluteX() + dx, el.getAbsoluteY() + dy, obstacles);
        return true;
    }

    private static boolean free(List<HudElement> obstacles, int x, int y, int w, int h) {
        return obstacles.stream().noneMatch(o -> overlaps(o, x, y, w, h));
    }

    private static boolean overlaps(HudElement o, int x, int y, int w, int h) {
        return x < o.getAbsoluteX() + o.getWidth() && o.getAbsoluteX() < x + w && y < o.getAbsoluteY() + o.getHeight() && o.getAbsoluteY() < y + h;
    }
}
