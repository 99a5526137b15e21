// Stand-in for Minecraft's ServerGamePacketListenerImpl (Mojang and SRG names): a player's
// connection on the server. The client of the stand-in game runs in the same process, so a
// packet sent here is handed to the client's listener on the client thread.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    private final Minecraft client;

    public ServerGamePacketListenerImpl(Minecraft client) {
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public void send(Packet<?> packet) {
        if (client == null) return;
        client.execute(() -> ((Packet<ClientPacketListener>) packet).handle(client.getConnection()));
    }
}
