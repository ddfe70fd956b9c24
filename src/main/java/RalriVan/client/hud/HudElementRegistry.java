/*
 * Keeps every HUD in a map keyed by ID that iterates in insertion order, and calls
 * HudPositionStorage.applyTo on each HUD as it is registered. Registering an ID already present
 * replaces the old HUD but keeps its place in the order.
 */
package RalriVan.client.hud;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The registered HUDs, in registration order. */
public final class HudElementRegistry {

    private static final Map<ResourceLocation, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    public static void register(HudElement el) {
        ELEMENTS.put(el.getId(), el);
        HudPositionStorage.applyTo(el);
    }

    public static void unregister(ResourceLocation id) { ELEMENTS.remove(id); }
    public static HudElement get(ResourceLocation id) { return ELEMENTS.get(id); }
    public static Collection<HudElement> getAll() { return Collections.unmodifiableCollection(ELEMENTS.values()); }
}
