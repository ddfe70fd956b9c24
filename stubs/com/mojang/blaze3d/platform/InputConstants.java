// Stand-in.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public enum Type {
        KEYSYM;

        public Key m_84895_(int code) { return new Key(code); }
    }

    public record Key(int code) {
        public Component m_84875_() {
            return Component.m_237113_(code > 32 && code < 97 ? String.valueOf((char) code) : code >= 290 && code < 315 ? "F" + (code - 289)
                : switch (code) {
                    case 32 -> "Space"; case 256 -> "Escape"; case 257 -> "Enter"; case 258 -> "Tab"; case 259 -> "Backspace";
                    case 261 -> "Delete"; case 262 -> "Right"; case 263 -> "Left"; case 264 -> "Down"; case 265 -> "Up";
                    default -> "Key " + code;
                });
        }
    }
}
