/*
 * Announces a new shipbreaker event to the client. It carries a UUID identifying the event, a
 * double headIndex and a path of class_243 points. The codec writes the UUID, then the double,
 * then the list. On receipt, ClientPayloadListener.handleShipbreakerAdd stores all three in
 * ShipbreakerClientState, where a later ClientboundShipbreakerRemovePayload with the same UUID
 * removes the event.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ClientboundShipbreakerAddPayload(
        UUID eventId,
        double headIndex,
        List<class_243> path)
        implements PacketPayload {

    public static final class_8710.class_9154<ClientboundShipbreakerAddPayload> TYPE =
            new class_8710.class_9154<>(Aquamirae.id("shipbreaker_add"));
    /**
     * The codec has three fields, and their order here is the wire order and the constructor's
     * argument order.
     */
    public static final class_9139<class_9129, ClientboundShipbreakerAddPayload> STREAM_CODEC = class_9139.method_56436(
            class_4844.field_48453, ClientboundShipbreakerAddPayload::eventId,
            class_9135.field_48553, ClientboundShipbreakerAddPayload::headIndex,
            class_9135.method_56368(class_243.field_38277).method_56433(class_9135.method_56363()), ClientboundShipbreakerAddPayload::path,
            ClientboundShipbreakerAddPayload::new);
    /**
     * INFO registers "shipbreaker_add"; it is decoded separately from the remove packet even
     * though both share the UUID codec.
     */
    public static final Info<ClientboundShipbreakerAddPayload> INFO = new Info(
            ClientboundShipbreakerAddPayload.class, TYPE, STREAM_CODEC,
            (player, payload) -> handle((class_1657) player, (ClientboundShipbreakerAddPayload) payload));

    @Override
    public Info<ClientboundShipbreakerAddPayload> info() {
        return INFO;
    }

    private static void handle(final class_1657 player, final ClientboundShipbreakerAddPayload payload) {
        ClientPayloadListener.handleShipbreakerAdd(player, payload);
    }
}
