// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    public final Map<String, Object> data = new HashMap<>();

    public Tag m_128365_(String key, Tag value) { return (Tag) data.put(key, value); }
    public CompoundTag m_128469_(String key) { return data.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
}
