/*
 * Sends a new shipbreaker event to the client: its UUID, a head index as a double, and a path of
 * points. The path goes as an int count followed by three floats per point, and decode rebuilds
 * the list from that count. handle passes the three values to ShipbreakerClientState.addEvent via
 * ClientPayloadListener.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public record ClientboundShipbreakerAddPayload(UUID eventId, double headIndex, List<Vec3> path) implements PacketPayload {

    @Override
    public Info<ClientboundShipbreakerAddPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundShipbreakerAddPayload payload, FriendlyByteBuf buf) {
        buf.m_130077_(payload.eventId);
        buf.writeDouble(payload.headIndex);
        // The count tells decode how many triples follow. An empty path writes 0 and decodes to an
        // empty list.
        buf.writeInt(payload.path.size());

        for (final Vec3 point : payload.path) {
            // Coordinates are narrowed from double to float, which costs 12 bytes per point
            // instead of 24; a 50-point path, for example, takes 600 bytes of coordinates.
            // headIndex stays a full double.
            buf.writeFloat((float) point.f_82479_);
            buf.writeFloat((float) point.f_82480_);
            buf.writeFloat((float) point.f_82481_);
        }
    }

    private static ClientboundShipbreakerAddPayload decode(FriendlyByteBuf buf) {
        final UUID eventId = buf.m_130259_();
        final double headIndex = buf.readDouble();
        final int count = buf.readInt();
        // The list is sized to count so adding the points does not regrow it.
        final List<Vec3> points = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            final float x = buf.readFloat();
            final float y = buf.readFloat();
            final float z = buf.readFloat();
            // The floats widen back to double, so a coordinate such as 0.1 arrives as the nearest
            // float value, not the server's original double.
            points.add(new Vec3(x, y, z));
        }

        return new ClientboundShipbreakerAddPayload(eventId, headIndex, points);
    }

    private static void handle(Player player, ClientboundShipbreakerAddPayload payload) {
        ClientPayloadListener.handleShipbreakerAdd(player, payload);
    }

    public static final Info<ClientboundShipbreakerAddPayload> INFO = new Info<>(
            ClientboundShipbreakerAddPayload.class,
            ClientboundShipbreakerAddPayload::encode,
            ClientboundShipbreakerAddPayload::decode,
            ClientboundShipbreakerAddPayload::handle
    );
}
