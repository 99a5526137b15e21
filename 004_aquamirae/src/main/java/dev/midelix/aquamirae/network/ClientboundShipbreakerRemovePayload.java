/*
 * Tells the client to drop a shipbreaker event, identified only by the UUID it was given in the
 * matching add payload. The UUID uses the same class_4844 codec as the add payload. The handler
 * passes it to ShipbreakerClientState.removeEvent under the "shipbreaker_remove" type id.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ClientboundShipbreakerRemovePayload(
        UUID eventId)
        implements PacketPayload {

    public static final class_8710.class_9154<ClientboundShipbreakerRemovePayload> TYPE =
            new class_8710.class_9154<>(Aquamirae.id("shipbreaker_remove"));
    /**
     * The UUID is the only field on the wire, so the packet holds nothing but the event id.
     */
    public static final class_9139<class_9129, ClientboundShipbreakerRemovePayload> STREAM_CODEC = class_9139.method_56434(
            class_4844.field_48453, ClientboundShipbreakerRemovePayload::eventId,
            ClientboundShipbreakerRemovePayload::new);
    /**
     * The lambda casts both arguments because Info is created raw.
     */
    public static final Info<ClientboundShipbreakerRemovePayload> INFO = new Info(
            ClientboundShipbreakerRemovePayload.class, TYPE, STREAM_CODEC,
            (player, payload) -> handle((class_1657) player, (ClientboundShipbreakerRemovePayload) payload));

    @Override
    public Info<ClientboundShipbreakerRemovePayload> info() {
        return INFO;
    }

    private static void handle(final class_1657 player, final ClientboundShipbreakerRemovePayload payload) {
        ClientPayloadListener.handleShipbreakerRemove(player, payload);
    }
}
