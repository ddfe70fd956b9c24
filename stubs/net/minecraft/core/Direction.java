// Stand-in.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public String m_122433_() { return name().toLowerCase(); }
    public static Direction m_122402_(String name) { return java.util.Arrays.stream(values()).filter(d -> d.m_122433_().equals(name)).findFirst().orElse(null); }
}
