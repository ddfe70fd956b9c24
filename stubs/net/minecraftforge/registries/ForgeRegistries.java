// Stand-in: a few plain blocks, and the menu types that mods register.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new Registry<>();

    static {
        for (String id : "stone dirt grass_block cobblestone oak_log oak_planks sand gravel glass bricks".split(" "))
            BLOCKS.register(new ResourceLocation(id), new Block(id));
    }

    private static final class Registry<V> extends LinkedHashMap<ResourceLocation, V> implements IForgeRegistry<V> {
        public void register(ResourceLocation key, V value) { put(key, value); }
        public Set<ResourceLocation> getKeys() { return keySet(); }
        public V getValue(ResourceLocation key) { return get(key); }
    }
}
