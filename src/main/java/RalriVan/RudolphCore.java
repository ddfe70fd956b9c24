/*
 * Sets up the mod when the loader constructs it: it registers the config and its reload listener,
 * the key mapping, and the tick and HUD overlay handlers, then registers two HUD windows and reads
 * their saved places. HudElementRegistry.register calls HudPositionStorage.applyTo as each HUD is
 * added, and HudPositionStorage.load runs only after both are in the registry.
 */
package RalriVan;

import RalriVan.client.RCKeys;
import RalriVan.client.hud.HudElement;
import RalriVan.client.hud.HudElementRegistry;
import RalriVan.client.hud.HudPositionStorage;
import RalriVan.client.hud.HudRenderOverlay;
import RalriVan.config.RCConfig;
import RalriVan.util.RL;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(RudolphCore.MOD_ID)
public class RudolphCore {

    public static final String MOD_ID = "rc";

    public RudolphCore() {
        // Config and key-mapping listeners go on the mod bus, while the overlay and tick handlers
        // go on the Forge event bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        RCConfig.register();
        modBus.addListener(RCConfig::onConfigEvent);
        modBus.addListener(RCKeys::register);
        MinecraftForge.EVENT_BUS.register(HudRenderOverlay.class);
        MinecraftForge.EVENT_BUS.register(RCKeys.class);
        // The local player's armor; inventory slots 39..36 hold it from head to feet.
        HudElementRegistry.register(new HudElement(RL.of("armor"), Component.m_237115_("rc.hud.armor"), 0.02, 0.3, 16, 64) {
            @Override public void renderHud(GuiGraphics g, float pt) {
                // Stacks the four armor items in a column 16 px apart, which fills the 16 by 64
                // box given above. With i = 0 the top item comes from slot 39.
                for (int i = 0; i < 4; i++) g.m_280480_(Minecraft.m_91087_().f_91074_.m_150109_().m_8020_(39 - i), getAbsoluteX(), getAbsoluteY() + i * 16);
            }
        });
        // The inventory window of HudEditorContainerScreen, a HUD so that its place is saved; that screen, which
        // would draw it, is not in this build.
        HudElementRegistry.register(new HudElement(RL.of("inventory"), Component.m_237115_("rc.hud.inventory"), 0.3, 0.15, 176, 166) {
            // Marks this HUD as one that exists only inside an editor, so its empty renderHud has
            // nothing to draw.
            @Override public boolean isRenderedInGame() { return false; }
            @Override public void renderHud(GuiGraphics g, float pt) {}
        });
        // Runs after both registrations, so the two built-in HUDs are already in the registry when
        // the saved places are read.
        HudPositionStorage.load();
    }
}
