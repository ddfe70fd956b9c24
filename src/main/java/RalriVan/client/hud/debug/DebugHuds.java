package RalriVan.client.hud.debug;

import RalriVan.client.hud.HudElement;
import RalriVan.client.hud.HudElementRegistry;
import RalriVan.client.hud.HudPositionStorage;
import RalriVan.client.hud.ui.HudMover;
import RalriVan.util.RL;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Debug mode's HUDs: block textures, and copies of other HUDs. */
public final class DebugHuds {

    private DebugHuds() {
    }

    /** A HUD in the middle of the screen that draws a face of the block's model texture. */
    public static HudElement addBlockTexture(ResourceLocation block, Direction face) {
        return add(create(newId(), block, face, 16), Minecraft.m_91087_().m_91268_().m_85445_() / 2 - 8, Minecraft.m_91087_().m_91268_().m_85446_() / 2 - 8);
    }

    /** A debug HUD is copied with its data; any other HUD gets a copy that draws its content. */
    public static HudElement duplicate(HudElement el) {
        DynamicHud copy = el instanceof DynamicHud d ? create(newId(), d.ref, d.face, el.getWidth()) : create(newId(), el.getId(), null, el.getWidth());
        return add(copy, el.getAbsoluteX() + el.getWidth() + 4, el.getAbsoluteY());
    }

    /** Resizes the debug HUD under the mouse; false when there is none. */
    public static boolean tryResize(double mx, double my, double delta) {
        for (HudElement el : HudElementRegistry.getAll()) {
            if (el instanceof DynamicHud d && el.isVisible() && el.isMouseOver(mx, my)) {
                d.resize(el.getWidth() + (int) Math.signum(delta) * 4);
                HudPositionStorage.save();
                return true;
            }
        }
        return false;
    }

    /** Rebuilds a saved debug HUD; null when its data is not usable. */
    public static HudElement fromJson(ResourceLocation id, JsonObject json) {
        try {
            boolean block = json.get("type").getAsString().equals("block");
            if (!block && !json.get("type").getAsString().equals("copy")) return null;
            return create(id, new ResourceLocation(json.get(block ? "block" : "source").getAsString()), block ? Direction.m_122402_(json.get("face").getAsString()) : null, json.get("size").getAsInt());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static ResourceLocation newId() {
        int n = 0;
        while (HudElementRegistry.get(RL.of("debug_" + n)) != null) n++;
        return RL.of("debug_" + n);
    }

    private static DynamicHud create(ResourceLocation id, ResourceLocation ref, Direction face, int width) {
        HudElement src = HudElementRegistry.get(ref);
        DynamicHud hud = face != null
            ? new DynamicHud(id, Component.m_237110_("rc.hud.block", ref.toString(), face.m_122433_()), ref, face, 16, 16)
            : new DynamicHud(id, Component.m_237110_("rc.hud.copy", src.getDisplayName()), ref, null, src.getWidth(), src.getHeight());
        hud.resize(width);
        return hud;
    }

    /** Places the new HUD as a move would, registers it and saves. */
    private static HudElement add(HudElement el, int x, int y) {
        HudMover.place(el, x, y, List.of());
        HudElementRegistry.register(el);
        HudPositionStorage.save();
        return el;
    }
}
