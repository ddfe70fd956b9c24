// Stand-in: opens the menu on the server, then the client makes its twin and screen, as on the game's open packet.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int lastId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        AbstractContainerMenu server = provider.m_7208_(++lastId, player.m_150109_(), player);
        player.f_36096_ = server;
        Minecraft mc = Minecraft.m_91087_();
        AbstractContainerMenu client = mc.f_91074_.f_36096_ = server.type.factory.create(lastId, mc.f_91074_.m_150109_(), null);
        client.sync(server);
        mc.m_91152_(MenuScreens.create(client, mc.f_91074_.m_150109_(), provider.m_5446_()));
    }
}
