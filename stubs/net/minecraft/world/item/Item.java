// Stand-in.
package net.minecraft.world.item;

import java.util.*;

public class Item {
    public static final Map<String, Item> BY_ID = new HashMap<>();
    private final String id;

    public Item(String id) { this.id = id; BY_ID.put(id, this); }
    public String toString() { return id; }
}
