// Stand-in.
package net.minecraft.world.inventory;
public abstract class AbstractContainerMenu {
    /**
     * Both arguments are ignored here; Minecraft keeps the menu type and id.
     */
    protected AbstractContainerMenu(MenuType<?> type, int containerId) {}
}
