package RalriVan.util;

import RalriVan.RudolphCore;

import net.minecraft.resources.ResourceLocation;

public final class RL {

    private RL() {
    }

    /** A location in this mod's namespace. */
    public static ResourceLocation of(String path) { return new ResourceLocation(RudolphCore.MOD_ID, path); }
}
