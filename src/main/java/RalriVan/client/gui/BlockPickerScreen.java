/*
 * Lists every registered block ID and a row of the six faces. Clicking a face selects it, and
 * clicking a listed ID passes that ID and the chosen face to the callback and then shows the
 * parent again. The list is rebuilt from the registry on every frame and every click, filtered by
 * substring and shifted by scroll, so what is drawn and what is clicked always match.
 */
package RalriVan.client.gui;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

/** The game's blocks, narrowed by the typed text, and a row of faces; a pick calls back and returns to the parent. */
public class BlockPickerScreen extends Screen {

    private final Screen parent;
    private final BiConsumer<ResourceLocation, Direction> onPick;
    private String filter = "";
    private Direction face = Direction.NORTH;
    private int scroll;
    /** The character of the key that opened this screen arrives before its first frame, and is not typed. */
    private boolean drawn;

    public BlockPickerScreen(Screen parent, BiConsumer<ResourceLocation, Direction> onPick) {
        super(Component.m_237113_("Pick a block"));
        this.parent = parent;
        this.onPick = onPick;
    }

    private List<ResourceLocation> blocks() {
        // Matches the full namespace:path string. skip(scroll) drops the first scroll matches, so
        // the top drawn row is match number scroll.
        return ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.toString().contains(filter)).skip(scroll).toList();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        drawn = true;
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xE0101010);
        g.m_280056_(f_96547_, "Filter: " + filter + "_", 8, 8, 0xFFFFFF, false);
        // The labels sit 40 px apart from x 8, so the six faces span x 8 to 248, the same range
        // the click handler tests.
        for (Direction d : Direction.values()) g.m_280056_(f_96547_, d.m_122433_(), 8 + d.ordinal() * 40, 22, d == face ? 0xFFFF55 : 0x888888, false);
        List<ResourceLocation> blocks = blocks();
        for (int i = 0; i < blocks.size(); i++) g.m_280056_(f_96547_, blocks.get(i).toString(), 8, 42 + i * 12, 0xFFFFFF, false);
    }

    /** The face row picks the face, a row below it the block. */
    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        // Rows are drawn from y 42 but hit-tested in 12 px bands from y 40. For example, a click
        // at y 65 gives (65 - 40) / 12 = 2, the third visible block.
        int i = (int) (my - 40) / 12;
        List<ResourceLocation> blocks = blocks();
        // The width check keeps the index within 0 to 5; for example, mx 247 gives (247 - 8) / 40
        // = 5, the last face in Direction.values().
        if (my >= 20 && my < 32 && mx >= 8 && mx < 248) face = Direction.values()[(int) (mx - 8) / 40];
        if (my >= 40 && i < blocks.size()) {
            onPick.accept(blocks.get(i), face);
            f_96541_.m_91152_(parent);
        }
        return true;
    }

    @Override
    public boolean m_5534_(char c, int mods) {
        if (!drawn) return false;
        filter += c;
        // A new filter changes the matches, so the offset goes back to the top.
        scroll = 0;
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // Every other key, and Backspace on an empty filter, goes to Screen's default handling.
        if (key != GLFW.GLFW_KEY_BACKSPACE || filter.isEmpty()) return super.m_7933_(key, scan, mods);
        filter = filter.substring(0, filter.length() - 1);
        return true;
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // A positive delta lowers the offset and a negative one raises it, and the offset never
        // drops below 0.
        scroll = Math.max(0, scroll - (int) Math.signum(delta));
        // Takes back a step that scrolled past the last match. With 3 matches, scroll can reach 2,
        // but a step to 3 leaves no rows and is undone.
        if (blocks().isEmpty() && scroll > 0) scroll--;
        return true;
    }

    @Override
    public void m_7379_() { f_96541_.m_91152_(parent); }
}
