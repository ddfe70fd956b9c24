// Stand-in: a few plain blocks.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>() {
        private final Map<ResourceLocation, Block> blocks = new LinkedHashMap<>();
        {
            // Only ten blocks, where Forge's registry holds every registered block.
            for (String id : "stone dirt grass_block cobblestone oak_log oak_planks sand gravel glass bricks".split(" ")) blocks.put(new ResourceLocation(id), new Block(id));
        }
        public Set<ResourceLocation> getKeys() { return blocks.keySet(); }
        public Block getValue(ResourceLocation key) { return blocks.get(key); }
    };
}
