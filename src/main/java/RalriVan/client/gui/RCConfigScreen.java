/*
 * Edits every value in RCConfig.SPEC through one flat row list, built once in the constructor.
 * Drawing and clicking both index that list by scroll offset in 12 px rows. At most one value is
 * edited at a time: each keystroke rebuilds the draft, and the draft is stored and saved only when
 * it parses and passes the spec's own check, so an invalid draft stays on screen in red and is
 * never written. Settings whose name starts with "key" take the next key press instead of text. A
 * drag bar on the right edge and the wheel both scroll the list.
 */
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
 * Every value of RCConfig under its section: a click toggles a boolean, starts typing a number or colour (stored once
 * valid) or waits for a new key. Each change is saved at once.
 */
public class RCConfigScreen extends Screen {

    /**
     * ROW is the row height in px and TOP is where the list area begins. The list ends 30 px above
     * the bottom, leaving room for Done.
     */
    private static final int ROW = 12, TOP = 20;

    private final Screen parent;
    /** Section names, each followed by its values. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * The value taking input, or null; text holds its draft.
     */
    private ForgeConfigSpec.ConfigValue<Object> editing;
    private String text;
    private double scroll;
    private boolean draggingBar;

    public RCConfigScreen(Screen parent) {
        super(Component.m_237113_("Rudolph Core config"));
        this.parent = parent;
        // Adds each section's name and then that section's values, which yields the flat list used
        // for drawing and clicking.
        for (var section : RCConfig.SPEC.getValues().valueMap().entrySet()) {
            rows.add(section.getKey());
            rows.addAll(((UnmodifiableConfig) section.getValue()).valueMap().values());
        }
    }

    /**
     * The last path element; for example, path [a, b] gives b. isKey tests this name.
     */
    private static String name(ForgeConfigSpec.ConfigValue<?> v) { return v.getPath().get(v.getPath().size() - 1); }
    private static boolean isKey(ForgeConfigSpec.ConfigValue<?> v) { return name(v).startsWith("key"); }
    /**
     * Equals the content height minus the list's visible height (height - 30 - TOP). With 40 rows
     * (480 px) at height 300: 480 - 300 + 20 + 30 = 230.
     */
    private double maxScroll() { return Math.max(0, rows.size() * ROW - f_96544_ + TOP + 30); }

    /** The typed text as a value for {@code v}, or null while it is not valid. */
    private static Object parse(ForgeConfigSpec.ConfigValue<Object> v, String s) {
        // String settings must be valid hex. Others take at most 9 digits with an optional minus,
        // so Integer.valueOf cannot overflow; "1234567890" is rejected.
        Object value = v.get() instanceof String ? (RCConfig.isValidHex(s) ? s : null) : s.matches("-?\\d{1,9}") ? Integer.valueOf(s) : null;
        // Also applies the spec's range check, so an out-of-range number gives null too.
        return value != null && RCConfig.SPEC.getSpec().<ForgeConfigSpec.ValueSpec>get(v.getPath()).test(value) ? value : null;
    }

    private static void store(ForgeConfigSpec.ConfigValue<Object> v, Object value) {
        // Null means the draft is not valid yet, so the stored value stays as it was.
        if (value == null) return;
        v.set(value);
        v.save();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        EditorBackground.render(g, f_96543_, f_96544_, pt);
        g.m_280137_(f_96547_, f_96539_.getString(), f_96543_ / 2, 6, 0xFFFFFF);
        // Clips rows to the list area so scrolled rows cannot draw over the title or the Done
        // button.
        g.m_280588_(0, TOP, f_96543_, f_96544_ - 30);
        // Rows start 2 px into the list area and move up by the scroll amount.
        for (int i = 0, y = TOP + 2 - (int) scroll; i < rows.size(); i++, y += ROW) {
            // Any row that is not a config value is a section name.
            if (!(rows.get(i) instanceof ForgeConfigSpec.ConfigValue<?> row)) {
                g.m_280056_(f_96547_, (String) rows.get(i), 8, y, 0xFFFF55, true);
                continue;
            }
            var v = (ForgeConfigSpec.ConfigValue<Object>) row;
            g.m_280056_(f_96547_, name(v), 16, y, 0xDDDDDD, false);
            // A key setting shows its key's name. The row being edited shows its draft with a
            // cursor, or a prompt for key settings, and the draft turns red only while it does not
            // parse.
            g.m_280056_(f_96547_, v != editing ? isKey(v) ? RCKeys.name((Integer) v.get()) : v.get() + "" : isKey(v) ? "> press a key <" : text + "_",
                f_96543_ / 2, y, v != editing || isKey(v) || parse(v, text) != null ? 0xFFFFFF : 0xFF5555, false);
        }
        g.m_280618_();
        // The bar's top is scroll * view / all below TOP and its bottom is (scroll + view) * view
        // / all. For example, view 250, all 480 and scroll 115 give y 20 + 59 = 79 to 20 + 190 =
        // 210.
        int view = f_96544_ - 30 - TOP, all = view + (int) maxScroll();
        g.m_280509_(f_96543_ - 4, TOP + (int) scroll * view / all, f_96543_ - 1, TOP + ((int) scroll + view) * view / all, 0xFF000000 | RCConfig.scrollbarColor());
        g.m_280509_(f_96543_ / 2 - 30, f_96544_ - 24, f_96543_ / 2 + 30, f_96544_ - 6, 0xFF555555);
        g.m_280137_(f_96547_, "Done", f_96543_ / 2, f_96544_ - 19, 0xFFFFFF);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean m_6375_(double mx, double my, int btn) {
        // The row under the mouse in content coordinates; it is bounds-checked below.
        int i = (int) ((my - TOP + scroll) / ROW);
        // Any click ends the current edit first. A valid draft has already been stored, and an
        // invalid one is dropped.
        editing = null;
        // The rightmost 5 px of the list area grab the scrollbar.
        draggingBar = mx >= f_96543_ - 5 && my >= TOP && my < f_96544_ - 30;
        // Done spans 60 px centred across the screen, from 24 to 6 px above the bottom.
        if (Math.abs(mx - f_96543_ / 2.0) < 30 && my >= f_96544_ - 24 && my < f_96544_ - 6) m_7379_();
        else if (!draggingBar && my >= TOP && my < f_96544_ - 30 && i < rows.size() && rows.get(i) instanceof ForgeConfigSpec.ConfigValue<?> row) {
            var v = (ForgeConfigSpec.ConfigValue<Object>) row;
            if (v.get() instanceof Boolean b) store(v, !b);
            else editing = v;
            // The draft starts as the current value, so typing appends to it; for example, 10
            // followed by 5 gives 105.
            text = v.get() + "";
        }
        return true;
    }

    @Override
    public boolean m_7979_(double mx, double my, int btn, double dx, double dy) {
        int view = f_96544_ - 30 - TOP;
        // Scales the pointer's offset in the list area up to content height, then subtracts half a
        // view so the pointer sits at the view's middle. The result is clamped to 0 through
        // maxScroll.
        if (draggingBar) scroll = Math.max(0, Math.min(maxScroll(), (my - TOP) * (view + maxScroll()) / view - view / 2.0));
        return draggingBar;
    }

    @Override
    public boolean m_6348_(double mx, double my, int btn) {
        draggingBar = false;
        return true;
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // One wheel notch moves one row.
        scroll = Math.max(0, Math.min(maxScroll(), scroll - delta * ROW));
        return true;
    }

    @Override
    public boolean m_5534_(char c, int mods) {
        // Ignored when nothing is being edited, and for key settings, whose input is captured as
        // key presses.
        if (editing == null || isKey(editing)) return false;
        // Appends first, then stores the new draft if it is valid, so the keystroke that completes
        // a valid value saves it.
        store(editing, parse(editing, text += c));
        return true;
    }

    /** Captures a key; Backspace edits the text; Enter or Esc ends the editing. */
    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // A key setting stores the pressed key's code, still checked by parse, and then stops
        // editing. Esc instead ends the edit without storing.
        if (editing != null && isKey(editing) && key != GLFW.GLFW_KEY_ESCAPE) store(editing, parse(editing, key + ""));
        else if (editing != null && key == GLFW.GLFW_KEY_BACKSPACE && !text.isEmpty()) {
            // Deleting a character can also make the draft valid and store it; editing goes on.
            store(editing, parse(editing, text = text.substring(0, text.length() - 1)));
            return true;
        } else if (editing == null || key != GLFW.GLFW_KEY_ENTER && key != GLFW.GLFW_KEY_ESCAPE) return super.m_7933_(key, scan, mods);
        editing = null;
        return true;
    }

    @Override
    public void m_7379_() { f_96541_.m_91152_(parent); }

    @Override
    public void m_7861_() { EditorBackground.dispose(); }
}
