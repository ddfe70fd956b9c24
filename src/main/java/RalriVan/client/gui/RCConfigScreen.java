package RalriVan.client.gui;

import RalriVan.client.RCKeys;
import RalriVan.client.ui.EditorBackground;
import RalriVan.config.RCConfig;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

import org.lwjgl.glfw.GLFW;

/**
 * Every value of RCConfig under its section: booleans toggle on a click, numbers and colours are
 * typed and stored once valid, keys are set by pressing the new key. Each change is saved at once.
 */
public class RCConfigScreen extends Screen {

    private static final int ROW = 12, TOP = 20;

    private final Screen parent;
    /** Section names, and the values under them. */
    private final List<Object> rows = new ArrayList<>();
    private ForgeConfigSpec.ConfigValue<Object> editing;
    private String text = "";
    private double scroll;

    public RCConfigScreen(Screen parent) {
        super(Component.m_237113_("Rudolph Core config"));
        this.parent = parent;
        for (var section : RCConfig.SPEC.getValues().valueMap().entrySet()) {
            rows.add(section.getKey());
            rows.addAll(((UnmodifiableConfig) section.getValue()).valueMap().values());
        }
    }

    private static String name(ForgeConfigSpec.ConfigValue<?> v) { return v.getPath().get(v.getPath().size() - 1); }
    private static boolean isKey(ForgeConfigSpec.ConfigValue<?> v) { return name(v).startsWith("key"); }
    private int bottom() { return f_96544_ - 30; }
    private double maxScroll() { return Math.max(0, rows.size() * ROW - bottom() + TOP); }

    /** The typed text as a value for {@code v}, or null while it is not valid. */
    private static Object parse(ForgeConfigSpec.ConfigValue<Object> v, String s) {
        Object value = v.get() instanceof String ? (RCConfig.isValidHex(s) ? s : null) : s.matches("-?\\d{1,9}") ? Integer.valueOf(s) : null;
        return value != null && RCConfig.SPEC.getSpec().<ForgeConfigSpec.ValueSpec>get(v.getPath()).test(value) ? value : null;
    }

    private static void store(ForgeConfigSpec.ConfigValue<Object> v, Object value) {
        if (value == null) return;
        v.set(value);
        v.save();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        EditorBackground.render(g, f_96543_, f_96544_, pt);
        g.m_280137_(f_96547_, f_96539_.getString(), f_96543_ / 2, 6, 0xFFFFFF);
        g.m_280588_(0, TOP, f_96543_, bottom());
        for (int i = 0, y = TOP - (int) scroll; i < rows.size(); i++, y += ROW) {
            if (!(rows.get(i) instanceof ForgeConfigSpec.ConfigValue<?> row)) {
                g.m_280056_(f_96547_, (String) rows.get(i), 8, y + 2, 0xFFFF55, true);
                continue;
            }
            var v = (ForgeConfigSpec.ConfigValue<Object>) row;
            String shown = v == editing ? (isKey(v) ? "> press a key <" : text + "_") : isKey(v) ? RCKeys.name((Integer) v.get()) : String.valueOf(v.get());
            boolean valid = v != editing || isKey(v) || parse(v, text) != null;
            g.m_280056_(f_96547_, name(v), 16, y + 2, my >= y && my < y + ROW ? 0xFFFF55 : 0xDDDDDD, false);
            g.m_280056_(f_96547_, shown, f_96543_ / 2, y + 2, valid ? 0xFFFFFF : 0xFF5555, false);
        }
        g.m_280618_();
        int view = bottom() - TOP, bar = (int) (view * view / (view + maxScroll()));
        int by = TOP + (int) (scroll * (view - bar) / Math.max(1, maxScroll()));
        g.m_280509_(f_96543_ - 4, by, f_96543_ - 1, by + bar, 0xFF000000 | RCConfig.scrollbarColor());
        g.m_280509_(f_96543_ / 2 - 30, f_96544_ - 24, f_96543_ / 2 + 30, f_96544_ - 6, 0xFF555555);
        g.m_280137_(f_96547_, "Done", f_96543_ / 2, f_96544_ - 19, 0xFFFFFF);
    }

    /** A click on a boolean toggles it; on another value it starts typing or the key capture. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean m_6375_(double mx, double my, int btn) {
        int i = (int) ((my - TOP + scroll) / ROW);
        editing = null;
        if (Math.abs(mx - f_96543_ / 2.0) < 30 && my >= f_96544_ - 24 && my < f_96544_ - 6) m_7379_();
        else if (my >= TOP && my < bottom() && i < rows.size() && rows.get(i) instanceof ForgeConfigSpec.ConfigValue<?> row) {
            var v = (ForgeConfigSpec.ConfigValue<Object>) row;
            if (v.get() instanceof Boolean b) store(v, !b);
            else editing = v;
            text = String.valueOf(v.get());
        }
        return true;
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        scroll = Math.max(0, Math.min(maxScroll(), scroll - delta * ROW));
        return true;
    }

    @Override
    public boolean m_5534_(char c, int mods) {
        if (editing == null || isKey(editing)) return false;
        text += c;
        store(editing, parse(editing, text));
        return true;
    }

    /** Captures a key; Backspace edits the text; Enter or Esc ends the editing. */
    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        if (editing != null && isKey(editing) && key != GLFW.GLFW_KEY_ESCAPE) {
            store(editing, parse(editing, String.valueOf(key)));
        } else if (editing != null && key == GLFW.GLFW_KEY_BACKSPACE) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
            store(editing, parse(editing, text));
            return true;
        } else if (editing == null || key != GLFW.GLFW_KEY_ENTER && key != GLFW.GLFW_KEY_ESCAPE) {
            return super.m_7933_(key, scan, mods);
        }
        editing = null;
        return true;
    }

    @Override
    public void m_7379_() { f_96541_.m_91152_(parent); }

    @Override
    public void m_7861_() { EditorBackground.dispose(); }
}
