// Stand-in: a line of text, its toString().
package net.minecraft.util;
public interface FormattedCharSequence {
}
