/*
 * Declares the key that opens the HUD editor, registers it when the mod bus asks, and handles its
 * presses on the client tick. It also turns a GLFW key code into the key's display name.
 */
package RalriVan.client;

import RalriVan.client.hud.HudEditorScreen;
import RalriVan.config.RCConfig;
import RalriVan.network.ArmorActionC2SPacket;
import RalriVan.network.ModMessages;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

/** The HUD editor key, and the names of GLFW keys. */
public final class RCKeys {

    public static final KeyMapping OPEN_EDITOR = new KeyMapping("key.rc.hud_editor", GLFW.GLFW_KEY_H, "key.categories.rc");

    private RCKeys() {
    }

    public static void register(RegisterKeyMappingsEvent event) { event.register(OPEN_EDITOR); }

    /** Opens the editor, or with AUTO_OPEN_INVENTORY the cosmetic inventory. */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The loop drains queued presses so each press is handled once, and it acts only in the
        // END phase. With AUTO_OPEN_INVENTORY on, the press sends action 1 to the server instead
        // of opening the editor.
        while (event.phase == TickEvent.Phase.END && OPEN_EDITOR.m_90859_()) {
            if (RCConfig.AUTO_OPEN_INVENTORY.get()) ModMessages.sendToServer(new ArmorActionC2SPacket(1));
            else Minecraft.m_91087_().m_91152_(new HudEditorScreen());
        }
    }

    /**
     * Used by RCConfigScreen to show key settings, which are stored as integer codes.
     */
    public static String name(int key) { return InputConstants.Type.KEYSYM.m_84895_(key).m_84875_().getString(); }
}
