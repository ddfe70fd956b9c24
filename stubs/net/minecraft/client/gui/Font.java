// Stand-in: measures and wraps text in an AWT font.
package net.minecraft.client.gui;
import java.awt.FontMetrics;
import java.util.*;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
public class Font {
    static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    static final FontMetrics METRICS = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(AWT);
    public final int f_92710_ = 9;
    /**
     * Widths come from an AWT font, not the real Font's glyph widths, so measurements can differ.
     */
    public int m_92895_(String s) { return METRICS.stringWidth(s.replaceAll("§.", "")); }
    public int m_92724_(FormattedCharSequence s) { return m_92895_(s.toString()); }
    public List<FormattedCharSequence> m_92923_(FormattedText text, int width) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && m_92895_(line + " " + word) > width) { lines.add(line(line)); line = ""; }
            line = line.isEmpty() ? word : line + " " + word;
        }
        lines.add(line(line));
        return lines;
    }
    private static FormattedCharSequence line(String s) { return new FormattedCharSequence() { public String toString() { return s; } }; }
}
