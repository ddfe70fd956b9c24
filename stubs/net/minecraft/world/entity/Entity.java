// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

public abstract class Entity {
    private final int id;
    private final CompoundTag data = new CompoundTag();

    protected Entity(int id) { this.id = id; }
    public int m_19879_() { return id; }
    public CompoundTag getPersistentData() { return data; }
}
