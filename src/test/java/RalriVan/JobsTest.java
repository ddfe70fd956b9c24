package RalriVan;

import static org.junit.jupiter.api.Assertions.*;

import RalriVan.client.RCKeys;
import RalriVan.client.gui.BlockPickerScreen;
import RalriVan.client.gui.HudEditorContainerScreen;
import RalriVan.client.gui.RCConfigScreen;
import RalriVan.client.hud.HudEditorScreen;
import RalriVan.client.hud.HudElement;
import RalriVan.client.hud.HudElementRegistry;
import RalriVan.client.hud.HudPositionStorage;
import RalriVan.client.hud.debug.DynamicHud;
import RalriVan.config.RCConfig;
import RalriVan.cosmetic.CosmeticArmor;
import RalriVan.util.RL;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job through the host's start, as a player would reach it. */
class JobsTest {

    static final Minecraft mc = Minecraft.m_91087_();
    static final Path POSITIONS = Path.of("config", "ralrivan_hud_positions.json");

    /** A HUD that counts how often it is drawn. */
    static class Probe extends HudElement {
        int drawn;
        Probe(String id, double x, double y) { super(RL.of(id), Component.m_237113_(id), x, y, 20, 20); }
        @Override public void renderHud(GuiGraphics g, float pt) { drawn++; }
    }

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(POSITIONS.getParent());
        Files.deleteIfExists(Path.of("config", "ralrivan-client.toml"));
        Files.writeString(POSITIONS, "{\"rc:armor\": {\"xPercent\": 0.25, \"yPercent\": 0.5}, \"rc:gone\": {\"xPercent\": 0.1}}");
        if (mc.f_91074_ == null) Main.start("RalriVan.RudolphCore");
    }

    static void frame() { Main.frame(0, 0); }

    /** Saved too, so that the config file's reloads keep it. */
    static <T> void set(ForgeConfigSpec.ConfigValue<T> value, T v) {
        value.set(v);
        value.save();
    }

    static void key(int key, int mods) { mc.f_91080_.m_7933_(key, 0, mods); }

    @Test
    void startRegistersConfigKeyAndHudsAndRestoresPlaces() {
        assertSame(RCConfig.SPEC, ModConfig.ALL.get(0).getSpec());
        assertTrue(KeyMapping.REGISTERED.contains(RCKeys.OPEN_EDITOR));
        assertNotNull(HudElementRegistry.get(RL.of("inventory")));
        assertEquals(0.25, HudElementRegistry.get(RL.of("armor")).getXPercent());
    }

    @Test
    void overlayDrawsShownHudsInGameAndOverChatOnly() {
        Probe shown = new Probe("shown", 0.5, 0.5), hidden = new Probe("hidden", 0.5, 0.5), editorOnly = new Probe("editor_only", 0.5, 0.5);
        hidden.setVisible(false);
        editorOnly.setShownInGame(false);
        for (Probe p : new Probe[] {shown, hidden, editorOnly}) HudElementRegistry.register(p);
        frame();
        mc.f_91066_.f_92062_ = true;
        frame();
        mc.f_91066_.f_92062_ = false;
        mc.m_91152_(new ChatScreen(""));
        frame();
        mc.m_91152_(new HudEditorScreen());
        frame();
        mc.m_91152_(new BlockPickerScreen(null, (id, face) -> {}));
        frame();
        mc.m_91152_(null);
        for (Probe p : new Probe[] {shown, hidden, editorOnly}) HudElementRegistry.unregister(p.getId());
        // In game and over chat through the overlay, and once by the editor itself.
        assertEquals(3, shown.drawn);
        assertEquals(1, editorOnly.drawn);
        assertEquals(0, hidden.drawn);
    }

    @Test
    void editorKeyOpensTheEditorOrTheInventory() {
        KeyMapping.click(72);
        frame();
        assertInstanceOf(HudEditorScreen.class, mc.f_91080_);
        mc.m_91152_(null);
        set(RCConfig.AUTO_OPEN_INVENTORY, true);
        KeyMapping.click(72);
        frame();
        set(RCConfig.AUTO_OPEN_INVENTORY, false);
        assertInstanceOf(HudEditorContainerScreen.class, mc.f_91080_);
        mc.f_91080_.m_7379_();
    }

    /** Opens the editor with two probe HUDs at (20, 20) and (80, 20). */
    static Probe[] editor() {
        Probe a = new Probe("a", 20 / 427.0, 20 / 240.0), b = new Probe("b", 80 / 427.0, 20 / 240.0);
        HudElementRegistry.register(a);
        HudElementRegistry.register(b);
        mc.m_91152_(new HudEditorScreen());
        return new Probe[] {a, b};
    }

    static void drag(int fromX, int toX) {
        mc.f_91080_.m_6375_(fromX, 25, 1);
        mc.f_91080_.m_7979_(toX, 25, 1, 0, 0);
        mc.f_91080_.m_6348_(toX, 25, 1);
    }

    static void done(Probe[] probes) {
        mc.m_91152_(null);
        for (Probe p : probes) HudElementRegistry.unregister(p.getId());
        for (Probe p : probes) HudPositionStorage.forget(p.getId());
    }

    @Test
    void dragStopsAtAnotherHudUnlessCollisionIsOffAndSnapsToTheCentre() {
        Probe[] p = editor();
        drag(25, 95);
        assertEquals(60, p[0].getAbsoluteX());
        set(RCConfig.COLLISION_ENABLED, false);
        drag(65, 95);
        set(RCConfig.COLLISION_ENABLED, true);
        assertEquals(90, p[0].getAbsoluteX());
        drag(95, 211);
        assertEquals(203, p[0].getAbsoluteX());
        done(p);
    }

    @Test
    void arrowKeysMoveTheSelectedHudByStepAndShiftStep() {
        Probe[] p = editor();
        drag(25, 25);
        key(262, 0);
        key(262, 1);
        assertEquals(29, p[0].getAbsoluteX());
        done(p);
    }

    @Test
    void closeKeyAndCloseButtonHideHudsAndThePanelRestoresThem() throws Exception {
        Probe[] p = editor();
        set(RCConfig.CLOSE_ANIMATION_MS, 20);
        set(RCConfig.PANEL_ANIMATION_MS, 20);
        drag(25, 25);
        key(65, 0);
        mc.f_91080_.m_6375_(104, 22, 0);
        key(258, 0);
        Thread.sleep(40);
        frame();
        assertFalse(p[0].isVisible() || p[1].isVisible());
        mc.f_91080_.m_6375_(320, 20, 0);
        assertTrue(p[0].isVisible());
        done(p);
    }

    @Test
    void togglesAreSavedAndASaveKeepsUnknownEntriesForAFreshLoad() throws Exception {
        Probe[] p = editor();
        drag(25, 25);
        key(86, 0);
        key(76, 2);
        mc.f_91080_.m_7379_();
        assertFalse(p[0].isShownInGame());
        var saved = HudPositionStorage.class.getDeclaredField("saved");
        saved.setAccessible(true);
        saved.set(null, null);
        p[0].setShownInGame(true);
        p[0].setPercentPosition(0, 0);
        HudPositionStorage.showText = true;
        HudPositionStorage.load();
        assertEquals(20, p[0].getAbsoluteX());
        assertFalse(p[0].isShownInGame() || HudPositionStorage.showText);
        assertTrue(Files.readString(POSITIONS).contains("rc:gone"));
        HudPositionStorage.showText = true;
        done(p);
    }

    static void type(String text) { for (char c : text.toCharArray()) mc.f_91080_.m_5534_(c, 0); }

    @Test
    void configScreenSavesOnlyValidValues() throws Exception {
        mc.m_91152_(new HudEditorScreen());
        key(79, 0);
        mc.f_91080_.m_6375_(20, 49, 0);
        mc.f_91080_.m_6375_(20, 61, 0);
        type("99");
        mc.f_91080_.m_6375_(20, 193, 0);
        for (int i = 0; i < 7; i++) key(259, 0);
        type("#12ZZZZ");
        for (int i = 0; i < 4; i++) key(259, 0);
        type("3456");
        key(256, 0);
        key(256, 0);
        assertInstanceOf(HudEditorScreen.class, mc.f_91080_);
        String toml = Files.readString(Path.of("config", "ralrivan-client.toml"));
        assertTrue(toml.contains("gridSnapEnabled = true") && toml.contains("gridSize = 8") && toml.contains("borderColor = \"#123456\""), toml);
        set(RCConfig.GRID_SNAP_ENABLED, false);
        mc.m_91152_(null);
    }

    static long debugHuds() { return HudElementRegistry.getAll().stream().filter(el -> el instanceof DynamicHud).count(); }

    @Test
    void debugHudsArePickedDuplicatedResizedKeptAndDeleted() throws Exception {
        set(RCConfig.DEBUG_MODE, true);
        mc.m_91152_(new HudEditorScreen());
        key(84, 0);
        type("dirt");
        mc.f_91080_.m_6375_(50, 25, 0);
        mc.f_91080_.m_6375_(10, 45, 0);
        DynamicHud block = (DynamicHud) HudElementRegistry.get(RL.of("debug_0"));
        assertEquals("{\"type\":\"block\",\"block\":\"minecraft:dirt\",\"face\":\"up\",\"size\":16}", block.saveData().toString());
        key(68, 0);
        mc.f_91080_.m_6375_(110, 130, 1);
        key(68, 0);
        Screen.heldMods = 2;
        mc.f_91080_.m_6050_(block.getAbsoluteX() + 1, block.getAbsoluteY() + 1, 1);
        Screen.heldMods = 0;
        assertEquals(20, block.getWidth());
        assertEquals("block", ((DynamicHud) HudElementRegistry.get(RL.of("debug_1"))).saveData().get("type").getAsString());
        assertEquals("rc:armor", ((DynamicHud) HudElementRegistry.get(RL.of("debug_2"))).saveData().get("source").getAsString());
        set(RCConfig.DEBUG_MODE, false);
        HudPositionStorage.syncDynamic();
        assertEquals(0, debugHuds());
        set(RCConfig.DEBUG_MODE, true);
        HudPositionStorage.syncDynamic();
        assertEquals(20, HudElementRegistry.get(RL.of("debug_0")).getWidth());
        mc.m_91152_(new HudEditorScreen());
        set(RCConfig.CLOSE_ANIMATION_MS, 20);
        for (HudElement el : HudElementRegistry.getAll()) if (el instanceof DynamicHud d) mc.f_91080_.m_6375_(d.getAbsoluteX() + d.getWidth() + 3, d.getAbsoluteY() + 2, 0);
        Thread.sleep(40);
        frame();
        HudPositionStorage.syncDynamic();
        set(RCConfig.DEBUG_MODE, false);
        assertEquals(0, debugHuds());
        mc.m_91152_(null);
    }

    /** Opens the cosmetic inventory with S in the editor; its window stands at (128, 36). */
    static void openInventory() {
        mc.m_91152_(new HudEditorScreen());
        key(83, 0);
        assertInstanceOf(HudEditorContainerScreen.class, mc.f_91080_);
    }

    /** A left click at a slot's place, as the host sends it after a frame with the mouse there. */
    static void click(int x, int y) {
        Main.frame(x, y);
        mc.f_91080_.m_6375_(x, y, 0);
    }

    @Test
    void cosmeticSlotsTakeOnlyArmorOfTheirKindKeepItAndDressThePlayer() {
        openInventory();
        assertSame(mc.serverPlayer.f_36096_.type, CosmeticArmor.MENU.get());
        click(140, 182);
        click(140, 66);
        click(140, 48);
        Screen.heldMods = 1;
        click(158, 182);
        Screen.heldMods = 0;
        key(256, 0);
        openInventory();
        assertEquals(Main.GOLDEN_HELMET, mc.serverPlayer.f_36096_.f_38839_.get(0).m_7993_().m_41720_());
        assertEquals(Main.GOLDEN_HELMET, mc.f_91074_.f_36096_.f_38839_.get(0).m_7993_().m_41720_());
        assertTrue(mc.f_91074_.f_36096_.f_38839_.get(1).m_7993_().m_41619_());
        assertEquals(Main.STICK, mc.f_91074_.f_36096_.f_38839_.get(5).m_7993_().m_41720_());
        key(256, 0);
        // The player is drawn in the cosmetic helmet while the setting is on, and wears the real one again after.
        for (boolean on : new boolean[] {true, false}) {
            set(RCConfig.RENDER_COSMETIC_ARMOR, on);
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(mc.f_91074_));
            assertEquals(on ? Main.GOLDEN_HELMET : Main.IRON_HELMET, mc.f_91074_.m_150109_().m_8020_(39).m_41720_());
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(mc.f_91074_));
            assertEquals(Main.IRON_HELMET, mc.f_91074_.m_150109_().m_8020_(39).m_41720_());
        }
        set(RCConfig.RENDER_COSMETIC_ARMOR, true);
    }
}
