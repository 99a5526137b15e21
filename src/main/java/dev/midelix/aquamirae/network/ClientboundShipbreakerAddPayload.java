/*
 * Announces a shipbreaker event to the client as a UUID, a double headIndex and a list of
 * class_243 points. decode rebuilds the list, and handle passes everything to
 * ClientPayloadListener.handleShipbreakerAdd and on to ShipbreakerClientState.addEvent.
 * ClientboundShipbreakerRemovePayload later sends the same UUID to removeEvent.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2540;

public record ClientboundShipbreakerAddPayload(UUID eventId, double headIndex, List<class_243> path) implements PacketPayload {
    @Override
    public PacketPayload.Info<ClientboundShipbreakerAddPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundShipbreakerAddPayload payload, class_2540 buf) {
        buf.method_10797(payload.eventId);
        buf.writeDouble(payload.headIndex);
        // The count precedes the points so decode knows how many triples to read; an empty path
        // writes just 0 and decodes to an empty list.
        buf.writeInt(payload.path.size());
        for (final var point : payload.path) {
            // Components are narrowed to float, so 1.1 arrives as 1.100000023841858 once widened
            // back to double. The write order field_1352, field_1351, field_1350 must match the
            // constructor argument order in decode.
            buf.writeFloat((float) point.field_1352);
            buf.writeFloat((float) point.field_1351);
            buf.writeFloat((float) point.field_1350);
        }
    }

    private static ClientboundShipbreakerAddPayload decode(class_2540 buf) {
        final var eventId = buf.method_10790();
        final var headIndex = buf.readDouble();
        final var count = buf.readInt();
        // A negative count makes this ArrayList constructor throw IllegalArgumentException, so
        // such a buffer fails here before any point is read.
        final var points = new ArrayList<class_243>(count);
        for (var i = 0; i < count; i++) {
            final var x = buf.readFloat();
            final var y = buf.readFloat();
            final var z = buf.readFloat();
            points.add(new class_243(x, y, z));
        }
        return new ClientboundShipbreakerAddPayload(eventId, headIndex, points);
    }

    private static void handle(class_1657 player, ClientboundShipbreakerAddPayload payload) {
        ClientPayloadListener.handleShipbreakerAdd(player, payload);
    }

    public static final PacketPayload.Info<ClientboundShipbreakerAddPayload> INFO = new PacketPayload.Info<>(
            ClientboundShipbreakerAddPayload.class, ClientboundShipbreakerAddPayload::encode,
            ClientboundShipbreakerAddPayload::decode, ClientboundShipbreakerAddPayload::handle
    );
}
