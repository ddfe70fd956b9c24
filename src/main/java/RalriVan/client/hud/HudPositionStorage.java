/*
 * Persists HUD layout and two display flags in one pretty-printed JSON file under config, keeping
 * the parsed file cached in memory. ensureRead loads the file lazily on first use and falls back
 * to an empty object when it is missing or unreadable. load and applyTo copy saved percentages and
 * visibility onto registered elements, while syncDynamic rebuilds or unregisters DynamicHud
 * instances depending on debug mode. save writes over a copy of the cache, so entries for elements
 * that are not currently registered survive, and forget is the only path that removes an entry.
 */
package RalriVan.client.hud;

import RalriVan.client.hud.debug.DebugHuds;
import RalriVan.client.hud.debug.DynamicHud;
import RalriVan.config.RCConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

/**
 * File-based HUD position storage.
 */
public class HudPositionStorage {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Path SAVE_FILE = Paths.get("config", "ralrivan_hud_positions.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Global visibility toggles, persisted in the same file. */
    public static boolean showText = true;
    public static boolean showLabels = true;

    /** Cached copy of what is on disk. */
    private static JsonObject saved = null;

    public static void save() {
        // Do not start from a fresh object: fields this client does not know
        // about (debug mode off, feature off, ...) must survive a save.
        JsonObject root = saved != null ? saved.deepCopy() : new JsonObject();
        root.addProperty("showText", showText);
        root.addProperty("showLabels", showLabels);

        // Each registered element's entry is rebuilt from scratch, replacing its old keys. A
        // DynamicHud's own fields are added after the four common ones, so a matching key replaces
        // the common value.
        for (HudElement el : HudElementRegistry.getAll()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("xPercent", el.getXPercent());
            entry.addProperty("yPercent", el.getYPercent());
            entry.addProperty("visible", el.isVisible());
            entry.addProperty("gameVisible", el.isShownInGame());
            if (el instanceof DynamicHud d)
                for (var f : d.saveData().entrySet()) entry.add(f.getKey(), f.getValue());
            root.add(el.getId().toString(), entry);
        }

        try {
            Files.createDirectories(SAVE_FILE.getParent());
            try (Writer w = Files.newBufferedWriter(SAVE_FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(root, w);
            }
            // The cache is replaced only after a successful write, so after an IO error it still
            // mirrors the previous disk contents.
            saved = root;
        } catch (IOException e) {
            LOGGER.error("Failed to save HUD positions", e);
        }
    }

    public static void load() {
        ensureRead();
        for (HudElement el : HudElementRegistry.getAll()) applyTo(el);
    }

    /** Apply the saved position of {@code el} (if any). */
    static void applyTo(HudElement el) {
        ensureRead();
        if (saved == null) return;
        try {
            JsonElement e = saved.get(el.getId().toString());
            if (e == null || !e.isJsonObject()) return;
            JsonObject data = e.getAsJsonObject();
            el.setPercentPosition(
                data.has("xPercent") ? data.get("xPercent").getAsDouble() : el.getXPercent(),
                data.has("yPercent") ? data.get("yPercent").getAsDouble() : el.getYPercent());
            if (data.has("visible")) el.setVisible(data.get("visible").getAsBoolean());
            if (data.has("gameVisible")) el.setShownInGame(data.get("gameVisible").getAsBoolean());
        } catch (Exception ex) {
            LOGGER.warn("Ignoring invalid saved data for HUD {}", el.getId());
        }
    }

    /** Re-instantiate debug-mode HUDs found in the file, drop them when debug mode is off. */
    public static void syncDynamic() {
        ensureRead();
        if (!RCConfig.DEBUG_MODE.get()) {
            // Debug mode off: dynamic HUDs stop existing at runtime, the file is left untouched.
            for (HudElement el : new ArrayList<>(HudElementRegistry.getAll()))
                if (el instanceof DynamicHud) HudElementRegistry.unregister(el.getId());
            return;
        }
        for (var e : saved.entrySet()) {
            if (!e.getValue().isJsonObject() || !e.getValue().getAsJsonObject().has("type")) continue;
            ResourceLocation id = ResourceLocation.m_135820_(e.getKey());
            if (id == null || HudElementRegistry.get(id) != null) continue;
            HudElement el = DebugHuds.fromJson(id, e.getValue().getAsJsonObject());
            if (el != null) HudElementRegistry.register(el);
        }
    }

    /** Forget the saved data of a HUD that has been deleted for good. */
    public static void forget(ResourceLocation id) {
        ensureRead();
        saved.remove(id.toString());
        save();
    }

    /**
     * Every path below sets saved, so the file is read at most once; the two flags are read only
     * here, so later edits to the file are not picked up. Gson returns null for an empty file,
     * which is why root is checked.
     */
    private static void ensureRead() {
        if (saved != null) return;
        if (!Files.exists(SAVE_FILE)) { saved = new JsonObject(); return; }
        try (Reader r = Files.newBufferedReader(SAVE_FILE, StandardCharsets.UTF_8)) {
            JsonObject root = GSON.fromJson(r, JsonObject.class);
            saved = root != null ? root : new JsonObject();
            if (saved.has("showText")) showText = saved.get("showText").getAsBoolean();
            if (saved.has("showLabels")) showLabels = saved.get("showLabels").getAsBoolean();
        } catch (Exception e) {
            LOGGER.error("Failed to load HUD positions", e);
            saved = new JsonObject();
        }
    }

}
