/*
 * Tells the client to drop a shipbreaker event; the wire format is just the UUID written by
 * method_10797 and read back by method_10790. handle forwards it to
 * ClientPayloadListener.handleShipbreakerRemove, which calls ShipbreakerClientState.removeEvent
 * with the same key that ClientboundShipbreakerAddPayload supplies to addEvent.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2540;

public record ClientboundShipbreakerRemovePayload(UUID eventId) implements PacketPayload {
    @Override
    public PacketPayload.Info<ClientboundShipbreakerRemovePayload> info() {
        return INFO;
    }

    private static void encode(ClientboundShipbreakerRemovePayload payload, class_2540 buf) {
        buf.method_10797(payload.eventId());
    }

    private static ClientboundShipbreakerRemovePayload decode(class_2540 buf) {
        return new ClientboundShipbreakerRemovePayload(buf.method_10790());
    }

    private static void handle(class_1657 player, ClientboundShipbreakerRemovePayload payload) {
        ClientPayloadListener.handleShipbreakerRemove(player, payload);
    }

    public static final PacketPayload.Info<ClientboundShipbreakerRemovePayload> INFO = new PacketPayload.Info<>(
            ClientboundShipbreakerRemovePayload.class, ClientboundShipbreakerRemovePayload::encode,
            ClientboundShipbreakerRemovePayload::decode, ClientboundShipbreakerRemovePayload::handle
    );
}
