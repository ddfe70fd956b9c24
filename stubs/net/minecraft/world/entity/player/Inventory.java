// Stand-in: slots 0-35 hold items, 36-39 the armor from feet to head.
package net.minecraft.world.entity.player;
public class Inventory extends net.minecraft.world.SimpleContainer {
    public Inventory() { super(40); }
}
