// Stand-in: one mod, one mod bus.
package net.minecraftforge.fml.javafmlmod;
import net.minecraftforge.eventbus.api.IEventBus;
public class FMLJavaModLoadingContext {
    /**
     * One bus for all callers; Forge gives each mod its own bus.
     */
    private static final IEventBus BUS = new net.minecraftforge.eventbus.EventBus();
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    public IEventBus getModEventBus() { return BUS; }
}
