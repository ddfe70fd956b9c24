package RalriVan.util;

import RalriVan.RudolphCore;

import net.minecraft.resources.ResourceLocation;

public final class RL {

    private RL() {
    }

    public static ResourceLocation of(String namespace, String path) { return new ResourceLocation(namespace, path); }

    /** A location in this mod's namespace. */
    public static ResourceLocation of(String path) { return of(RudolphCore.MOD_ID, path); }
}
