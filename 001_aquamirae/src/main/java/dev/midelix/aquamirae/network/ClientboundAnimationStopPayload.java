/*
 * Tells the client to stop one named animation on an entity, sent as the entity id followed by the
 * animation name. handle passes it to ClientPayloadListener.handleAnimationStop.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public record ClientboundAnimationStopPayload(int entityId, String animationName) implements PacketPayload {

    @Override
    public Info<ClientboundAnimationStopPayload> info() {
        return INFO;
    }

    /**
     * Writes an int, then a string. decode reads them back in that order, relying on left-to-right
     * evaluation of the constructor arguments.
     */
    private static void encode(ClientboundAnimationStopPayload payload, FriendlyByteBuf byteBuf) {
        byteBuf.writeInt(payload.entityId);
        byteBuf.m_130070_(payload.animationName);
    }

    private static ClientboundAnimationStopPayload decode(FriendlyByteBuf byteBuf) {
        return new ClientboundAnimationStopPayload(byteBuf.readInt(), byteBuf.m_130277_());
    }

    private static void handle(Player player, ClientboundAnimationStopPayload payload) {
        ClientPayloadListener.handleAnimationStop(player, payload);
    }

    /**
     * INFO ties this record type to its encoder, decoder and handler, and info() returns it for
     * every instance.
     */
    public static final Info<ClientboundAnimationStopPayload> INFO = new Info<>(
            ClientboundAnimationStopPayload.class,
            ClientboundAnimationStopPayload::encode,
            ClientboundAnimationStopPayload::decode,
            ClientboundAnimationStopPayload::handle
    );
}
