// Stand-in.
package net.minecraftforge.registries;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
public interface IForgeRegistry<V> {
    Set<ResourceLocation> getKeys();
    V getValue(ResourceLocation key);
}
