// Stand-in.
package net.minecraft.client;
public class KeyMapping {
    public static final java.util.List<KeyMapping> REGISTERED = new java.util.ArrayList<>();
    private final int key;
    private int clicks;
    /**
     * Name and category dropped, unlike the real KeyMapping.
     */
    public KeyMapping(String name, int key, String category) { this.key = key; }
    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
    /** Stand-in: a press of the key while playing. */
    public static void click(int key) { for (KeyMapping k : REGISTERED) if (k.key == key) k.clicks++; }
}
