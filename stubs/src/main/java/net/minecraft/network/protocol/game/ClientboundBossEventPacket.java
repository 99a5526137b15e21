// Stand-in for Minecraft's ClientboundBossEventPacket (Mojang and SRG names): a boss bar shown to
// the player, by id and name, or taken away (no name).
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundBossEventPacket(UUID id, Component name) implements Packet<ClientPacketListener> {

    @Override
    public void handle(ClientPacketListener listener) {
        listener.handleBossUpdate(this);
    }
}
