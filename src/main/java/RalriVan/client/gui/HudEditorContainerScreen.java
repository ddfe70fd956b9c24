package RalriVan.client.gui;

import net.minecraft.client.gui.screens.Screen;

/** The cosmetic armor inventory, which this build leaves out: nothing opens it. */
public class HudEditorContainerScreen extends Screen {

    private HudEditorContainerScreen() {
        super(null);
    }
}
