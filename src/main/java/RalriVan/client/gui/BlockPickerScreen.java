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

/** The game's blocks, narrowed by the typed text, with a choice of face; a pick calls back and returns to the parent. */
public class BlockPickerScreen extends Screen {

    private static final int ROW = 12, TOP = 40;

    private final Screen parent;
    private final BiConsumer<ResourceLocation, Direction> onPick;
    private String filter = "";
    private Direction face = Direction.NORTH;
    private int scroll;

    public BlockPickerScreen(Screen parent, BiConsumer<ResourceLocation, Direction> onPick) {
        super(Component.m_237113_("Pick a block"));
        this.parent = parent;
        this.onPick = onPick;
    }

    private List<ResourceLocation> blocks() {
        return ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.toString().contains(filter)).sorted().toList();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xE0101010);
        g.m_280056_(f_96547_, "Filter: " + filter + "_", 8, 8, 0xFFFFFF, false);
        for (Direction d : Direction.values())
            g.m_280056_(f_96547_, d.m_122433_(), 8 + d.ordinal() * 40, 22, d == face ? 0xFFFF55 : 0x888888, false);
        List<ResourceLocation> list = blocks();
        for (int i = scroll, y = TOP; i < list.size(); i++, y += ROW)
            g.m_280056_(f_96547_, list.get(i).toString(), 8, y + 2, my >= y && my < y + ROW ? 0xFFFF55 : 0xFFFFFF, false);
    }

    /** The face row picks the face; a block row picks the block. */
    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        int i = (int) (my - TOP) / ROW + scroll;
        if (my >= 20 && my < 32 && mx >= 8 && mx < 248) face = Direction.values()[(int) (mx - 8) / 40];
        else if (my >= TOP && i < blocks().size()) {
            onPick.accept(blocks().get(i), face);
            f_96541_.m_91152_(parent);
        }
        return true;
    }

    @Override
    public boolean m_5534_(char c, int mods) {
        filter += c;
        scroll = 0;
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        if (key != GLFW.GLFW_KEY_BACKSPACE || filter.isEmpty()) return super.m_7933_(key, scan, mods);
        filter = filter.substring(0, filter.length() - 1);
        return true;
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        scroll = Math.max(0, Math.min(blocks().size() - 1, scroll - (int) Math.signum(delta)));
        return true;
    }

    @Override
    public void m_7379_() { f_96541_.m_91152_(parent); }
}
