// Stand-in: GLFW key codes and their names.
package com.mojang.blaze3d.platform;
import net.minecraft.network.chat.Component;
public class InputConstants {
    public enum Type {
        KEYSYM;
        public Key m_84895_(int code) { return new Key(code); }
    }
    public record Key(int code) {
        public Component m_84875_() {
            String[] names = {"Escape", "Enter", "Tab", "Backspace", "Insert", "Delete", "Right", "Left", "Down", "Up"};
            // Fixed English names here, unlike Minecraft, which gives translatable key names.
            return Component.m_237113_(code > 32 && code < 97 ? (char) code + "" : code > 255 && code < 266 ? names[code - 256] : "Key " + code);
        }
    }
}
