package RalriVan.client.ui;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Word-wrapped, centered, drop-shadowed text. */
public final class HelpText {

    private static final int MARGIN = 10;
    private static final int LINE_HEIGHT = 10;

    private HelpText() {
    }

    /**
     * Draws {@code text} centered horizontally on {@code screenWidth}, wrapped to fit, starting at
     * {@code y}.
     *
     * @return the total height the text occupies, in pixels
     */
    public static int draw(GuiGraphics g, Font font, Component text, int screenWidth, int y, int color) {
        // Wraps to the screen width minus a 10 px margin per side, but never narrower than 40 px;
        // a 320 px screen wraps at 300.
        List<FormattedCharSequence> lines = font.m_92923_(text, Math.max(40, screenWidth - MARGIN * 2));
        for (int i = 0; i < lines.size(); i++) {
            FormattedCharSequence line = lines.get(i);
            // Each line is centered on its own width; a line wider than the screen gets a negative
            // x.
            int x = (screenWidth - font.m_92724_(line)) / 2;
            g.m_280649_(font, line, x, y + i * LINE_HEIGHT, color, true);
        }
        // Lines are spaced a fixed 10 px, so 3 wrapped lines report 30 px for callers stacking
        // content below.
        return lines.size() * LINE_HEIGHT;
    }
}
