// Stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    public ChatScreen(String text) { super(Component.m_237113_(text)); }
}
