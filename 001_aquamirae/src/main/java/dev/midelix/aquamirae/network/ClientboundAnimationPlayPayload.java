/*
 * Carries a request to start a named animation on an entity, from server to client: entity id,
 * animation name, start tick and duration. encode and decode define the wire format, handle
 * forwards to ClientPayloadListener.handleAnimationPlay, and INFO bundles the three for the
 * PacketPayload system.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public record ClientboundAnimationPlayPayload(int entityId, String animationName, int startTick, int duration) implements PacketPayload {

    @Override
    public Info<ClientboundAnimationPlayPayload> info() {
        return INFO;
    }

    /**
     * The field order here is the wire format. decode must read int, string, int, int in this same
     * order or every value after a mismatch shifts.
     */
    private static void encode(ClientboundAnimationPlayPayload payload, FriendlyByteBuf byteBuf) {
        byteBuf.writeInt(payload.entityId);
        byteBuf.m_130070_(payload.animationName);
        byteBuf.writeInt(payload.startTick);
        byteBuf.writeInt(payload.duration);
    }

    private static ClientboundAnimationPlayPayload decode(FriendlyByteBuf byteBuf) {
        // Java evaluates constructor arguments left to right, so the reads fill entityId,
        // animationName, startTick and duration in write order.
        return new ClientboundAnimationPlayPayload(byteBuf.readInt(), byteBuf.m_130277_(), byteBuf.readInt(), byteBuf.readInt());
    }

    private static void handle(Player player, ClientboundAnimationPlayPayload payload) {
        ClientPayloadListener.handleAnimationPlay(player, payload);
    }

    public static final Info<ClientboundAnimationPlayPayload> INFO = new Info<>(
            ClientboundAnimationPlayPayload.class,
            ClientboundAnimationPlayPayload::encode,
            ClientboundAnimationPlayPayload::decode,
            ClientboundAnimationPlayPayload::handle
    );
}
