// Stand-in.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final int key;
    private int clicks;

    public KeyMapping(String name, int key, String category) { this.key = key; }
    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
    /** Stand-in: a press of the key while playing. */
    public static void click(int key) { REGISTERED.stream().filter(k -> k.key == key).forEach(k -> k.clicks++); }
}
