/*
 * Declares the mod's client config spec and turns its values into forms the client reads. The
 * static block defines every option on one shared builder, grouped into sections with push and
 * pop, and then builds SPEC. Colors are stored as #RRGGBB strings and exposed as packed RGB ints
 * through CachedColor, which parses again only when the text changes and returns a fallback while
 * the config is not loaded. register attaches SPEC to the client config file, and onConfigEvent
 * reacts only to events for that same spec.
 */
package RalriVan.config;

import RalriVan.client.hud.HudPositionStorage;

import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.lwjgl.glfw.GLFW;

/** Client config: the HUD editor's behavior, display options, colors, animations and keys. */
public class RCConfig {

    /**
     * The color and key helpers use this builder while the static block runs, so every definition
     * goes through it before SPEC is built.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    /**
     * Matches only a hash followed by exactly six hex digits, in either case. It has no alpha
     * channel, so forms like #RRGGBBAA or #RGB fail because matches() requires the whole string.
     */
    private static final Pattern HEX = Pattern.compile("#[0-9a-fA-F]{6}");

    /**
     * Every value field is final and is assigned exactly once in the static block below, in the
     * order it appears in the file.
     */
    public static final ForgeConfigSpec.BooleanValue COLLISION_ENABLED;
    public static final ForgeConfigSpec.BooleanValue GRID_SNAP_ENABLED;
    public static final ForgeConfigSpec.IntValue GRID_SIZE;
    public static final ForgeConfigSpec.BooleanValue GUIDE_LINES_ENABLED;
    public static final ForgeConfigSpec.IntValue GUIDE_LINE_THRESHOLD;
    public static final ForgeConfigSpec.BooleanValue RENDER_COSMETIC_ARMOR;
    public static final ForgeConfigSpec.BooleanValue SHOW_HUD_IN_GAME;
    public static final ForgeConfigSpec.BooleanValue SHOW_HUD_IN_SCREENS;
    public static final ForgeConfigSpec.BooleanValue SHOW_WINDOW_FRAMES;
    public static final ForgeConfigSpec.BooleanValue AUTO_OPEN_INVENTORY;
    public static final ForgeConfigSpec.BooleanValue CLOSABLE_INVENTORY_PANEL;
    public static final ForgeConfigSpec.ConfigValue<String> BORDER_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String> SELECTED_BORDER_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String> CLOSE_BUTTON_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String> CLOSE_BUTTON_HOVER_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String> PANEL_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String> PANEL_BACKGROUND_COLOR;
    public static final ForgeConfigSpec.IntValue PANEL_BACKGROUND_ALPHA;
    public static final ForgeConfigSpec.ConfigValue<String> SCROLLBAR_COLOR;
    public static final ForgeConfigSpec.ConfigValue<String> BACKGROUND_COLOR;
    public static final ForgeConfigSpec.IntValue BACKGROUND_ALPHA;
    public static final ForgeConfigSpec.IntValue BACKGROUND_BLUR;
    public static final ForgeConfigSpec.BooleanValue DEBUG_MODE;
    public static final ForgeConfigSpec.IntValue PANEL_ANIMATION_MS;
    public static final ForgeConfigSpec.IntValue CLOSE_ANIMATION_MS;
    public static final ForgeConfigSpec.IntValue KEY_PANEL;
    public static final ForgeConfigSpec.IntValue KEY_CLOSE;
    public static final ForgeConfigSpec.IntValue KEY_INVENTORY;
    public static final ForgeConfigSpec.IntValue KEY_TOGGLE_TEXT;
    public static final ForgeConfigSpec.IntValue KEY_TOGGLE_LABELS;
    public static final ForgeConfigSpec.IntValue KEY_OPEN_CONFIG;
    public static final ForgeConfigSpec.IntValue KEY_TOGGLE_GAME_VISIBILITY;
    public static final ForgeConfigSpec.IntValue KEY_DELETE;
    public static final ForgeConfigSpec.IntValue KEY_MOVE_LEFT;
    public static final ForgeConfigSpec.IntValue KEY_MOVE_RIGHT;
    public static final ForgeConfigSpec.IntValue KEY_MOVE_UP;
    public static final ForgeConfigSpec.IntValue KEY_MOVE_DOWN;
    public static final ForgeConfigSpec.IntValue MOVE_STEP;
    public static final ForgeConfigSpec.IntValue MOVE_STEP_FAST;
    public static final ForgeConfigSpec.IntValue KEY_ADD_TEXTURE;
    public static final ForgeConfigSpec.IntValue KEY_DUPLICATE;

    static {
        // Each push opens a named section and is paired with a pop; a comment given just before
        // push describes that section.
        BUILDER.comment("Rudolph Core HUD editor").push("hud_editor");
        COLLISION_ENABLED = BUILDER.comment("Prevent HUD elements from overlapping while they are dragged")
                .define("collisionEnabled", true);
        GRID_SNAP_ENABLED = BUILDER.comment("Snap HUD elements to a grid while dragging")
                .define("gridSnapEnabled", false);
        // defineInRange bounds are inclusive, so the grid cell is 2 to 64 pixels.
        GRID_SIZE = BUILDER.comment("Grid cell size in pixels")
                .defineInRange("gridSize", 8, 2, 64);
        GUIDE_LINES_ENABLED = BUILDER.comment("Show center guide lines (and snap to them) while dragging")
                .define("guideLinesEnabled", true);
        GUIDE_LINE_THRESHOLD = BUILDER.comment("Distance in pixels at which the guide lines snap")
                .defineInRange("guideLineThreshold", 5, 1, 20);
        BUILDER.pop();

        BUILDER.comment("What is drawn on screen").push("display");
        RENDER_COSMETIC_ARMOR = BUILDER.comment("Draw cosmetic armor on the 3D player model (yours and other players')")
                .define("renderCosmeticArmor", true);
        SHOW_HUD_IN_GAME = BUILDER.comment("Show the registered HUD elements (like the armor HUD) while playing")
                .define("showHudInGame", true);
        SHOW_HUD_IN_SCREENS = BUILDER.comment("Also show the HUD elements over the inventory and chat screens")
                .define("showHudInScreens", true);
        SHOW_WINDOW_FRAMES = BUILDER.comment(
                        "Draw the window border and the close (X) button around each HUD in the editor.",
                        "With this off, close the selected HUD with its keys (A / Delete).")
                .define("showWindowFrames", true);
        AUTO_OPEN_INVENTORY = BUILDER.comment(
                        "The HUD editor key opens the screen with the cosmetic slots and the inventory",
                        "directly, instead of the plain editor.")
                .define("autoOpenInventory", false);
        CLOSABLE_INVENTORY_PANEL = BUILDER.comment(
                        "The inventory window of that screen gets a close (X) button. With it closed you can still",
                        "move the cosmetic armor items, and drop them (Q over a slot, or click outside with the item).")
                .define("closableInventoryPanel", true);
        BUILDER.pop();

        BUILDER.comment("Colors of the HUD windows. Format #RRGGBB").push("colors");
        BORDER_COLOR = color("borderColor", "#FFFFFF", "Window border");
        SELECTED_BORDER_COLOR = color("selectedBorderColor", "#FFD84D", "Border of the selected window");
        CLOSE_BUTTON_COLOR = color("closeButtonColor", "#E04848", "Close (X) button");
        CLOSE_BUTTON_HOVER_COLOR = color("closeButtonHoverColor", "#FF9A9A", "Close (X) button under the mouse");
        PANEL_COLOR = color("panelColor", "#FFFFFF", "Frame of the 'Choose removed huds' panel");
        PANEL_BACKGROUND_COLOR = color("panelBackgroundColor", "#14141E", "Background of the 'Choose removed huds' panel");
        PANEL_BACKGROUND_ALPHA = BUILDER.comment("Opacity of the panel background (0 = invisible, 255 = solid)")
                .defineInRange("panelBackgroundAlpha", 170, 0, 255);
        BUILDER.pop();

        BUILDER.comment("Background drawn behind the HUD editor and the cosmetic inventory").push("background");
        BACKGROUND_COLOR = color("backgroundColor", "#000000", "Background color");
        BACKGROUND_ALPHA = BUILDER.comment("Background opacity (0 = transparent, 255 = solid)")
                .defineInRange("backgroundAlpha", 136, 0, 255);
        // EditorBackground reads this every frame as the blur radius; 0 skips the shader and
        // leaves only the color fill.
        BACKGROUND_BLUR = BUILDER.comment(
                        "Blur of the game behind the editor (0 = off). Costs a little performance;",
                        "it turns itself off if the shader cannot be loaded.")
                .defineInRange("backgroundBlur", 0, 0, 20);
        BUILDER.pop();

        BUILDER.comment("Debug tools for the HUD editor").push("debug");
        DEBUG_MODE = BUILDER.comment(
                        "Lets you use block textures as HUDs and duplicate HUDs. Off by default.",
                        "In the editor: add-texture key = pick a block, duplicate key = copy the selected HUD.",
                        "Closing one of those HUDs with its X deletes it.")
                .define("debugMode", false);
        // The scrollbar color is defined inside the debug section, so in the config file it
        // appears under that heading, not under colors.
        SCROLLBAR_COLOR = color("scrollbarColor", "#FFFFFF", "Scrollbars (this config and the removed huds panel)");
        BUILDER.pop();

        BUILDER.comment("Animation durations in milliseconds (lower = faster)").push("animations");
        PANEL_ANIMATION_MS = BUILDER.comment("Slide in / slide out of the 'Choose removed huds' panel")
                .defineInRange("panelAnimationMs", 250, 20, 2000);
        CLOSE_ANIMATION_MS = BUILDER.comment("Shrink animation when a HUD window is closed (and grow animation when restored)")
                .defineInRange("closeAnimationMs", 220, 20, 2000);
        BUILDER.pop();

        // Key values are plain GLFW key codes stored as integers; key() gives every key option the
        // same range.
        BUILDER.comment("Keys used inside the HUD editor (GLFW key codes, 258 = Tab)").push("keys");
        KEY_PANEL = key("keyPanel", GLFW.GLFW_KEY_TAB, "Show / hide the 'Choose removed huds' panel");
        KEY_CLOSE = key("keyClose", GLFW.GLFW_KEY_A, "Close the selected HUD (A)");
        KEY_INVENTORY = key("keyInventory", GLFW.GLFW_KEY_S, "Open the cosmetic armor inventory (S)");
        KEY_TOGGLE_TEXT = key("keyToggleText", GLFW.GLFW_KEY_L, "With Ctrl: show / hide the help text (L)");
        KEY_TOGGLE_LABELS = key("keyToggleLabels", GLFW.GLFW_KEY_K, "With Ctrl: show / hide the window names (K)");
        KEY_OPEN_CONFIG = key("keyOpenConfig", GLFW.GLFW_KEY_O, "Open this configuration (O)");
        KEY_TOGGLE_GAME_VISIBILITY = key("keyToggleGameVisibility", GLFW.GLFW_KEY_V,
                "Selected HUD: show it while playing / only inside the editor (V)");
        KEY_DELETE = key("keyDelete", GLFW.GLFW_KEY_DELETE, "Close (remove) the selected HUD (Delete)");
        KEY_MOVE_LEFT = key("keyMoveLeft", GLFW.GLFW_KEY_LEFT, "Move the selected HUD left (Left arrow)");
        KEY_MOVE_RIGHT = key("keyMoveRight", GLFW.GLFW_KEY_RIGHT, "Move the selected HUD right (Right arrow)");
        KEY_MOVE_UP = key("keyMoveUp", GLFW.GLFW_KEY_UP, "Move the selected HUD up (Up arrow)");
        KEY_MOVE_DOWN = key("keyMoveDown", GLFW.GLFW_KEY_DOWN, "Move the selected HUD down (Down arrow)");
        // Two step sizes: a normal one of 1 to 32 pixels and a Shift one of 1 to 128 pixels, with
        // defaults 1 and 8.
        MOVE_STEP = BUILDER.comment("Pixels moved per key press").defineInRange("moveStep", 1, 1, 32);
        MOVE_STEP_FAST = BUILDER.comment("Pixels moved per key press while Shift is held").defineInRange("moveStepFast", 8, 1, 128);
        KEY_ADD_TEXTURE = key("keyAddTexture", GLFW.GLFW_KEY_T, "Debug mode: add a block texture as a HUD (T)");
        KEY_DUPLICATE = key("keyDuplicate", GLFW.GLFW_KEY_D, "Debug mode: duplicate the selected HUD (D)");
        BUILDER.pop();

        // Building fixes the spec from everything defined so far. onConfigEvent and register both
        // rely on this exact instance.
        SPEC = BUILDER.build();
    }

    /**
     * The check rejects non-strings and any string that does not match HEX, such as #12345 or red.
     * parse still falls back, though, because it can receive any text.
     */
    private static ForgeConfigSpec.ConfigValue<String> color(String name, String def, String comment) {
        return BUILDER.comment(comment).define(name, def, o -> o instanceof String s && HEX.matcher(s).matches());
    }

    /**
     * Every key option shares the range 0 to 1000 and differs only in name, default and comment.
     */
    private static ForgeConfigSpec.IntValue key(String name, int def, String comment) {
        return BUILDER.comment(comment).defineInRange(name, def, 0, 1000);
    }

    /**
     * A color read every frame of the editor: parses the hex string only when the configured text
     * changes.
     */
    private static final class CachedColor {
        /**
         * lastText starts as null, so the first get always parses, because equals(null) is false.
         * lastColor starts at the fallback until then.
         */
        private final ForgeConfigSpec.ConfigValue<String> value;
        private final int fallback;
        private String lastText;
        private int lastColor;

        CachedColor(ForgeConfigSpec.ConfigValue<String> value, int fallback) {
            this.value = value;
            this.fallback = fallback;
            this.lastColor = fallback;
        }

        int get() {
            String text;
            try {
                // Before the config is loaded, reading the value fails with IllegalStateException.
                // The fallback is returned without caching, so a later call parses the real value.
                text = value.get();
            } catch (IllegalStateException notLoadedYet) {
                return fallback;
            }
            // Strings are compared by content, so a reload with the same text keeps the cached
            // color; a new text such as #FFD84D is parsed once to 0xFFD84D.
            if (!text.equals(lastText)) {
                lastText = text;
                lastColor = parse(text, fallback);
            }
            return lastColor;
        }
    }

    /**
     * Each fallback equals its declared default, so colors look the same before and after loading.
     * These fields must come after the static block, because static initializers run in file order
     * and these read the values it assigns.
     */
    private static final CachedColor BORDER = new CachedColor(BORDER_COLOR, 0xFFFFFF);
    private static final CachedColor SELECTED_BORDER = new CachedColor(SELECTED_BORDER_COLOR, 0xFFD84D);
    private static final CachedColor CLOSE = new CachedColor(CLOSE_BUTTON_COLOR, 0xE04848);
    private static final CachedColor CLOSE_HOVER = new CachedColor(CLOSE_BUTTON_HOVER_COLOR, 0xFF9A9A);
    private static final CachedColor PANEL = new CachedColor(PANEL_COLOR, 0xFFFFFF);
    private static final CachedColor PANEL_BG = new CachedColor(PANEL_BACKGROUND_COLOR, 0x14141E);
    private static final CachedColor BACKGROUND = new CachedColor(BACKGROUND_COLOR, 0x000000);
    private static final CachedColor SCROLLBAR = new CachedColor(SCROLLBAR_COLOR, 0xFFFFFF);

    /**
     * Like the other color accessors, this returns 24-bit RGB with no alpha; callers add alpha
     * themselves, as EditorBackground does with BACKGROUND_ALPHA.
     */
    public static int borderColor() {
        return BORDER.get();
    }

    public static int selectedBorderColor() {
        return SELECTED_BORDER.get();
    }

    public static int closeButtonColor() {
        return CLOSE.get();
    }

    public static int closeButtonHoverColor() {
        return CLOSE_HOVER.get();
    }

    public static int panelColor() {
        return PANEL.get();
    }

    public static int panelBackgroundColor() {
        return PANEL_BG.get();
    }

    public static int backgroundColor() {
        return BACKGROUND.get();
    }

    public static int scrollbarColor() {
        return SCROLLBAR.get();
    }

    /** Whether {@code s} is shaped like a hex color and would pass a config value validator. */
    public static boolean isValidHex(String s) {
        // Null returns false, so parse falls back instead of throwing on a missing string.
        return s != null && HEX.matcher(s).matches();
    }

    /** Parses {@code #RRGGBB}, falling back to {@code fallback} for anything unparsable. */
    public static int parse(String hex, int fallback) {
        if (!isValidHex(hex)) {
            return fallback;
        }
        // Six hex digits are at most 0xFFFFFF, so the int is never negative; for example, #14141E
        // gives 0x14141E, which is 1315870.
        return Integer.parseInt(hex.substring(1), 16);
    }

    public static void onConfigEvent(ModConfigEvent event) {
        // Events for any config other than SPEC are ignored by comparing instances.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }
        // The cached colors update themselves lazily; the dynamic HUDs are refreshed on the client thread.
        Minecraft.m_91087_().m_6937_(HudPositionStorage::syncDynamic);
    }

    public static void register() {
        // Registers SPEC as a client-type config under a fixed file name.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SPEC, "ralrivan-client.toml");
    }
}
