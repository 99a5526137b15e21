// Stand-in for Minecraft's ServerChunkCache (Mojang and SRG names): here only what it does for
// entities, sending a packet to the players that see one. Every player of the level sees every
// entity in the stand-in.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    private final ServerLevel level;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    public void broadcast(Entity entity, Packet<?> packet) {
        for (final var player : level.players())
            if (player != entity) player.connection.send(packet);
    }

    public void broadcastAndSend(Entity entity, Packet<?> packet) {
        for (final var player : level.players()) player.connection.send(packet);
    }
}
