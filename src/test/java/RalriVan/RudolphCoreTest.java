/*
 * Drives the mod end to end through the host. start() removes any saved client config, seeds the
 * HUD position file and boots the mod once for the whole class. The tests then feed keys, clicks,
 * drags and frames to the shared client and check the HUD registry, config values or files on
 * disk. The client, registry, config and files carry over from test to test, so the tests
 * unregister the Probes they add and close the screens they open. Probe counts its renderHud
 * calls, so a test can check whether a HUD was drawn without reading pixels.
 */
package RalriVan;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import RalriVan.client.RCKeys;
import RalriVan.client.hud.HudEditorScreen;
import RalriVan.client.hud.HudElement;
import RalriVan.client.hud.HudElementRegistry;
import RalriVan.client.hud.HudPositionStorage;
import RalriVan.client.hud.debug.DynamicHud;
import RalriVan.config.RCConfig;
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
import net.minecraftforge.common.ForgeConfigSpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each feature as a player reaches it, after the host's start. */
class RudolphCoreTest {

    /**
     * The host's single client: key, click and drag call the screen in its f_91080_ directly, so a
     * screen must be open when they run.
     */
    static final Minecraft mc = Minecraft.m_91087_();
    static final Path HUDS = Path.of("config", "ralrivan_hud_positions.json");

    /** A 20 px HUD at (x, 20) that counts how often it is drawn. */
    static class Probe extends HudElement {
        int drawn;
        /**
         * The pixel position becomes fractions of the 427 by 240 GUI area: x 20 gives 20 / 427,
         * about 0.047.
         */
        Probe(String id, int x) { super(RL.of(id), Component.m_237113_(id), x / 427.0, 20 / 240.0, 20, 20); }
        @Override public void renderHud(GuiGraphics g, float pt) { drawn++; }
    }

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(HUDS.getParent());
        // Without this, values saved by an earlier run would carry into this one.
        Files.deleteIfExists(Path.of("config", "ralrivan-client.toml"));
        // One known id with a position, which the first test reads back as 0.25, and one unknown
        // id with no fields, which must still be in the file after the editor saves.
        Files.writeString(HUDS, "{\"rc:armor\": {\"xPercent\": 0.25, \"yPercent\": 0.5}, \"rc:gone\": {}}");
        Main.start("RalriVan.RudolphCore");
    }

    /** Saved too, so that the file's reloads keep it. */
    static <T> void set(ForgeConfigSpec.ConfigValue<T> value, T v) { value.set(v); value.save(); }

    static void key(int key, int mods) { mc.f_91080_.m_7933_(key, 0, mods); }

    /** A click after a frame with the mouse there; button 1 is the right one. */
    static void click(int x, int y, int button) {
        Main.frame(x, y);
        mc.f_91080_.m_6375_(x, y, button);
        mc.f_91080_.m_6348_(x, y, button);
    }

    /**
     * Presses button 1 at y 25, inside the 20 to 40 band of every Probe, then drags with zero
     * deltas and sends no release; drag(25, 95) grabs Probe a, which spans 20 to 40.
     */
    static void drag(int fromX, int toX) { mc.f_91080_.m_6375_(fromX, 25, 1); mc.f_91080_.m_7979_(toX, 25, 1, 0, 0); }

    @Test
    void startRegistersTheConfigKeyAndHudsAndRestoresTheirPlaces() {
        assertNotNull(RCConfig.GRID_SIZE.get());
        // The KeyMapping constructor does not add to REGISTERED, so the key got there through
        // registration rather than construction.
        assertTrue(KeyMapping.REGISTERED.contains(RCKeys.OPEN_EDITOR));
        assertNotNull(HudElementRegistry.get(RL.of("inventory")));
        assertEquals(0.25, HudElementRegistry.get(RL.of("armor")).getXPercent());
    }

    @Test
    void hudsShowInGameAndOverChatButNotWithF1OrOverOtherScreens() {
        Probe shown = new Probe("shown", 300), editorOnly = new Probe("editor_only", 300);
        editorOnly.setShownInGame(false);
        HudElementRegistry.register(shown);
        HudElementRegistry.register(editorOnly);
        // The host's F1 toggles f_92062_; while it is set for this one frame, no HUD may draw.
        mc.f_91066_.f_92062_ = true;
        Main.frame(0, 0);
        mc.f_91066_.f_92062_ = false;
        // Three frames: over chat, over the mod's config screen, and with no screen. shown should
        // draw in the first and last, so drawn reaches 2, while editorOnly stays at 0.
        for (Screen s : new Screen[] {new ChatScreen(""), new RalriVan.client.gui.RCConfigScreen(null), null}) {
            mc.m_91152_(s);
            Main.frame(0, 0);
        }
        HudElementRegistry.unregister(shown.getId());
        HudElementRegistry.unregister(editorOnly.getId());
        assertEquals(2, shown.drawn);
        assertEquals(0, editorOnly.drawn);
    }

    @Test
    void editorKeyOpensTheEditor() {
        // Adds one press to the mapping bound to H; the next frame posts the tick in which that
        // press is read.
        KeyMapping.click(GLFW_KEY_H);
        Main.frame(0, 0);
        assertInstanceOf(HudEditorScreen.class, mc.f_91080_);
        key(GLFW_KEY_ESCAPE, 0);
    }

    @Test
    void editorBackgroundTintsAndBlursTheWorld() {
        int[] pixel = new int[2];
        mc.m_91152_(new HudEditorScreen());
        for (int blur = 0; blur < 2; blur++) {
            set(RCConfig.BACKGROUND_BLUR, blur * 3);
            for (int i = 0; i < 3; i++) Main.frame(0, 0);
            // Image pixels are twice GUI pixels, so (408, 200) is GUI (204, 100): one pixel left
            // of the armor column Main fills from x 205, where a blur mixes sky and slot colours.
            pixel[blur] = mc.m_91385_().image.getRGB(408, 200);
        }
        set(RCConfig.BACKGROUND_BLUR, 0);
        mc.m_91152_(null);
        // 0xFF87B5FF is the sky Main paints first, so a different value shows the editor changed
        // it.
        assertNotEquals(0xFF87B5FF, pixel[0]);
        assertNotEquals(pixel[0], pixel[1]);
    }

    @Test
    void editorMovesClosesRestoresAndSavesHuds() throws Exception {
        Probe a = new Probe("a", 20), b = new Probe("b", 80);
        HudElementRegistry.register(a);
        HudElementRegistry.register(b);
        mc.m_91152_(new HudEditorScreen());
        // a spans 20 to 40 and b spans 80 to 100. A move of 70 would overlap b, and the expected
        // 60 puts a's right edge exactly on b's left edge.
        drag(25, 95);
        assertEquals(60, a.getAbsoluteX());
        set(RCConfig.COLLISION_ENABLED, false);
        drag(65, 95);
        set(RCConfig.COLLISION_ENABLED, true);
        assertEquals(90, a.getAbsoluteX());
        // A plain move from 90 would give 90 + 116 = 206; the expected 203 is (427 - 20) / 2
        // rounded down, the x that centres a 20 px HUD.
        drag(95, 211);
        assertEquals(203, a.getAbsoluteX());
        key(GLFW_KEY_RIGHT, 0);
        key(GLFW_KEY_RIGHT, GLFW_MOD_SHIFT);
        assertEquals(211, a.getAbsoluteX());
        set(RCConfig.CLOSE_ANIMATION_MS, 20);
        set(RCConfig.PANEL_ANIMATION_MS, 20);
        key(GLFW_KEY_V, 0);
        key(GLFW_KEY_A, 0);
        click(104, 22, 0);
        key(GLFW_KEY_TAB, 0);
        // Waits past the 20 ms animation times set above before the frame that lets them end.
        Thread.sleep(40);
        Main.frame(0, 0);
        assertFalse(a.isVisible() || b.isVisible());
        click(320, 20, 0);
        key(GLFW_KEY_L, GLFW_MOD_CONTROL);
        mc.f_91080_.m_7379_();
        var saved = HudPositionStorage.class.getDeclaredField("saved");
        saved.setAccessible(true);
        saved.set(null, null);
        // Both values differ from what was saved, so the check below passes only if load()
        // restores them.
        a.setShownInGame(true);
        a.setPercentPosition(0, 0);
        HudPositionStorage.load();
        assertTrue(a.getAbsoluteX() == 211 && a.isVisible() && !b.isVisible() && !a.isShownInGame() && !HudPositionStorage.showText);
        // rc:gone has no registered HUD, yet it survives the save.
        assertTrue(Files.readString(HUDS).contains("rc:gone"));
        HudPositionStorage.showText = true;
        HudElementRegistry.unregister(a.getId());
        HudElementRegistry.unregister(b.getId());
    }

    @Test
    void configScreenSavesOnlyValidValues() throws Exception {
        mc.m_91152_(new HudEditorScreen());
        key(GLFW_KEY_O, 0);
        click(20, 49, 0);
        click(20, 61, 0);
        for (char c : "99".toCharArray()) mc.f_91080_.m_5534_(c, 0);
        click(20, 193, 0);
        // Clears a seven-character value such as #FFFFFF.
        for (int i = 0; i < 7; i++) key(GLFW_KEY_BACKSPACE, 0);
        // Five hex digits, one short of a colour.
        for (char c : "#12345".toCharArray()) mc.f_91080_.m_5534_(c, 0);
        key(GLFW_KEY_ESCAPE, 0);
        key(GLFW_KEY_ESCAPE, 0);
        assertInstanceOf(HudEditorScreen.class, mc.f_91080_);
        String toml = Files.readString(Path.of("config", "ralrivan-client.toml"));
        // 99 left gridSize at 8 and #12345 left borderColor at #FFFFFF, so the rejected entries
        // were not written.
        assertTrue(toml.contains("gridSnapEnabled = true") && toml.contains("gridSize = 8") && toml.contains("borderColor = \"#FFFFFF\""));
        key(GLFW_KEY_O, 0);
        click(20, 193, 0);
        // #FFFFFF loses one digit, and typing 6 makes the valid #FFFFF6, which reaches the config
        // at once, without Escape.
        key(GLFW_KEY_BACKSPACE, 0);
        mc.f_91080_.m_5534_('6', 0);
        assertEquals("#FFFFF6", RCConfig.BORDER_COLOR.get());
        set(RCConfig.GRID_SNAP_ENABLED, false);
        mc.m_91152_(null);
    }

    @Test
    void debugHudsArePickedCopiedResizedKeptAndDeleted() throws Exception {
        set(RCConfig.DEBUG_MODE, true);
        mc.m_91152_(new HudEditorScreen());
        key(GLFW_KEY_T, 0);
        for (char c : "tdirt".toCharArray()) {
            mc.f_91080_.m_5534_(c, 0);
            Main.frame(0, 0);
        }
        click(50, 25, 0);
        click(10, 45, 0);
        HudElement block = HudElementRegistry.get(RL.of("debug_0"));
        assertEquals("{\"type\":\"block\",\"block\":\"minecraft:dirt\",\"face\":\"up\",\"size\":16}", ((DynamicHud) block).saveData().toString());
        key(GLFW_KEY_D, 0);
        click(110, 130, 1);
        key(GLFW_KEY_D, 0);
        // m_96637_ reads heldMods, which is static, so Ctrl is cleared right after the scroll
        // before later input.
        Screen.heldMods = GLFW_MOD_CONTROL;
        mc.f_91080_.m_6050_(block.getAbsoluteX() + 1, block.getAbsoluteY() + 1, 1);
        Screen.heldMods = 0;
        assertEquals("block", ((DynamicHud) HudElementRegistry.get(RL.of("debug_1"))).saveData().get("type").getAsString());
        assertEquals("rc:armor", ((DynamicHud) HudElementRegistry.get(RL.of("debug_2"))).saveData().get("source").getAsString());
        set(RCConfig.DEBUG_MODE, false);
        HudPositionStorage.syncDynamic();
        assertNull(HudElementRegistry.get(RL.of("debug_0")));
        set(RCConfig.DEBUG_MODE, true);
        HudPositionStorage.syncDynamic();
        assertEquals(20, HudElementRegistry.get(RL.of("debug_0")).getWidth());
        set(RCConfig.CLOSE_ANIMATION_MS, 20);
        for (int i = 0; i < 3; i++) {
            HudElement el = HudElementRegistry.get(RL.of("debug_" + i));
            click(el.getAbsoluteX() + el.getWidth() + 3, el.getAbsoluteY() + 2, 0);
        }
        Thread.sleep(40);
        Main.frame(0, 0);
        // Debug mode is still on for this sync, so the null below comes from the delete clicks,
        // not from debug mode.
        HudPositionStorage.syncDynamic();
        set(RCConfig.DEBUG_MODE, false);
        assertNull(HudElementRegistry.get(RL.of("debug_0")));
        mc.m_91152_(null);
    }
}
