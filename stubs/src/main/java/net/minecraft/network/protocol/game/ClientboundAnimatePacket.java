// Stand-in for Minecraft's ClientboundAnimatePacket (Mojang and SRG names): an entity's swing,
// hurt or critical-hit animation; the client prints it.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAnimatePacket implements Packet<ClientPacketListener> {
    public static final int CRITICAL_HIT = 4;

    private final int entityId;
    private final int action;

    public ClientboundAnimatePacket(Entity entity, int action) {
        this.entityId = entity.getId();
        this.action = action;
    }

    @Override
    public void handle(ClientPacketListener listener) {
        listener.handleAnimate(entityId, action);
    }
}
