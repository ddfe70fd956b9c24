// Stand-in: the file is loaded after the mods are made, and reloaded on the client thread whenever it changes.
package net.minecraftforge.fml.config;
import com.electronwill.nightconfig.core.file.FileWatcher;
import java.nio.file.*;
import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
    public static final java.util.List<ModConfig> ALL = new java.util.ArrayList<>();
    private final ForgeConfigSpec spec;
    private final Path file;
    /**
     * Ignores the type and puts every file under config, where Forge keeps server configs in each
     * world's serverconfig folder.
     */
    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) { this.spec = spec; file = Paths.get("config", fileName); }
    public IConfigSpec<?> getSpec() { return spec; }
    public void load() throws java.io.IOException {
        spec.load(file);
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(this));
        FileWatcher.defaultInstance().addWatch(file, () -> Minecraft.m_91087_().m_6937_(() -> {
            spec.load(file);
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(this));
        }));
    }
}
