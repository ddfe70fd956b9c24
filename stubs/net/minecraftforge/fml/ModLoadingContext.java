// Stand-in.
package net.minecraftforge.fml;
import net.minecraftforge.fml.config.*;
public class ModLoadingContext {
    /**
     * A new context each call; Forge returns the loading thread's context.
     */
    public static ModLoadingContext get() { return new ModLoadingContext(); }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) { ModConfig.ALL.add(new ModConfig(type, (net.minecraftforge.common.ForgeConfigSpec) spec, fileName)); }
}
