/*
 * Carries an event id and the full track of points from server to client, and on arrival queues
 * LeviathanClientState.onEventStart with them. encode and decode must stay mirror images: an int
 * id, an int count, then three floats per point in the same component order. A change to one side
 * needs the same change on the other, or every field after it is misread.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.client.leviathan.LeviathanClientState;
import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Sent at the beginning of a Leviathan event.
 *
 * <p>Ships the full point list of the event's track to the client, which
 * hands it to {@link LeviathanClientState#onEventStart}. Later updates arrive
 * via {@link ClientboundLeviathanSyncPayload}.
 */
public record ClientboundLeviathanStartPayload(int eventId, List<Vec3> points) implements PacketPayload {

    /**
     * Binds the record to its three static codecs; info() returns this one shared instance for
     * every payload.
     */
    public static final PacketPayload.Info<ClientboundLeviathanStartPayload> INFO = new PacketPayload.Info<>(
            ClientboundLeviathanStartPayload.class, ClientboundLeviathanStartPayload::encode,
            ClientboundLeviathanStartPayload::decode, ClientboundLeviathanStartPayload::handle);

    @Override
    public PacketPayload.Info<ClientboundLeviathanStartPayload> info() {
        return INFO;
    }

    // Points are written as floats on the wire.
    public static void encode(ClientboundLeviathanStartPayload payload, FriendlyByteBuf buf) {
        buf.writeInt(payload.eventId());
        var pts = payload.points();
        buf.writeInt(pts.size());
        for (var p : pts) {
            // Narrowing to float loses precision: at 30000000.3 the float spacing is 2, so the
            // client gets 30000000.0.
            buf.writeFloat((float) p.f_82479_);
            buf.writeFloat((float) p.f_82480_);
            buf.writeFloat((float) p.f_82481_);
        }
    }

    public static ClientboundLeviathanStartPayload decode(FriendlyByteBuf buf) {
        var eventId = buf.readInt();
        var count = buf.readInt();
        // count sizes the list up front; the loop then consumes exactly 12 bytes per point after
        // the 8-byte header.
        var pts = new ArrayList<Vec3>(count);
        for (int i = 0; i < count; i++) {
            var x = (double) buf.readFloat();
            var y = (double) buf.readFloat();
            var z = (double) buf.readFloat();
            pts.add(new Vec3(x, y, z));
        }
        return new ClientboundLeviathanStartPayload(eventId, pts);
    }

    public static void handle(Player player, ClientboundLeviathanStartPayload payload) {
        // Defers the state change through the Minecraft instance's execute, so it runs as a queued
        // client task rather than inside the packet handler; player is not used.
        Minecraft.m_91087_().execute(() ->
                LeviathanClientState.onEventStart(payload.eventId(), payload.points()));
    }
}
