// Stand-in for Minecraft's ClientboundOpenScreenPacket (Mojang and SRG names): the server opened
// a menu for the player, for the client to show its screen.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundOpenScreenPacket(int containerId, Component title) implements Packet<ClientPacketListener> {

    @Override
    public void handle(ClientPacketListener listener) {
        listener.handleOpenScreen(this);
    }
}
