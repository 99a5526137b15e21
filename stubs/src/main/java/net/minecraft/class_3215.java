// Stand-in for Minecraft's ServerChunkCache under its intermediary name (ServerChunkManager).
package net.minecraft;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class class_3215 extends ServerChunkCache {

    public class_3215(ServerLevel level) {
        super(level);
    }

    public void method_18751(Entity entity, Packet<?> packet) {
        broadcastAndSend(entity, packet);
    }
}
