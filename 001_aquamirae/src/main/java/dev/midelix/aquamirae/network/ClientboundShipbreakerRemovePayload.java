/*
 * Tells the client to drop a shipbreaker event, sent as just its UUID. handle calls
 * ShipbreakerClientState.removeEvent via ClientPayloadListener.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public record ClientboundShipbreakerRemovePayload(UUID eventId) implements PacketPayload {

    @Override
    public Info<ClientboundShipbreakerRemovePayload> info() {
        return INFO;
    }

    private static void encode(ClientboundShipbreakerRemovePayload payload, FriendlyByteBuf buf) {
        // This is the same UUID that ClientboundShipbreakerAddPayload carried, which is how the
        // client matches this removal to an event it added.
        buf.m_130077_(payload.eventId());
    }

    private static ClientboundShipbreakerRemovePayload decode(FriendlyByteBuf buf) {
        return new ClientboundShipbreakerRemovePayload(buf.m_130259_());
    }

    private static void handle(Player player, ClientboundShipbreakerRemovePayload payload) {
        ClientPayloadListener.handleShipbreakerRemove(player, payload);
    }

    /**
     * INFO links the record to encode, decode and handle, and info() returns it.
     */
    public static final Info<ClientboundShipbreakerRemovePayload> INFO = new Info<>(
            ClientboundShipbreakerRemovePayload.class,
            ClientboundShipbreakerRemovePayload::encode,
            ClientboundShipbreakerRemovePayload::decode,
            ClientboundShipbreakerRemovePayload::handle
    );
}
