// Stand-in for Minecraft's ServerChunkCache (Mojang and SRG names): here only what it does for
// entities, sending a packet to the players that see one. Every player of the level sees every
// entity in the stand-in.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    private final ServerLevel level;
    private final net.minecraft.class_2794 generator;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
        this.generator = new net.minecraft.class_2794(level.getSeaLevel());
    }

    /**
     * What makes the level's terrain, which world-gen features are placed with.
     */
    public net.minecraft.class_2794 getGenerator() {
        return generator;
    }

    /**
     * Every player gets it here; Minecraft sends only to players tracking the entity.
     */
    public void broadcastAndSend(Entity entity, Packet<?> packet) {
        for (final var player : level.players()) player.connection.send(packet);
    }
}
