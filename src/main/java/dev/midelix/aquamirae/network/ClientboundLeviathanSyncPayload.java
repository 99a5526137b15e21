/*
 * Carries Leviathan updates to the client: a new head position along the track, an optional fresh
 * copy of the track's points, or an end-of-event marker. The three factories build each shape.
 * encode packs it behind a one-byte flag set, and decode reads back only the fields those flags
 * announce. handle then routes the result to onSync or onEventFinished on the client. Flags and
 * optional fields must be written and read in the same order, since nothing else marks where one
 * field ends.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.client.leviathan.LeviathanClientState;
import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Unified Leviathan sync: lean headIndex update + flag-gated resync.
 *
 * <p>Wire layout:
 * <pre>
 *   int     eventId
 *   byte    flags       bit 0 = finished
 *                       bit 1 = hasResync (points list follows the headIndex)
 *   [if !finished]
 *   double  headIndex
 *   [if hasResync]
 *   int     pointCount
 *   float × 3 × pointCount
 * </pre>
 *
 * <p>A head-only update carries just {@code finished=false, hasResync=false,
 * headIndex=x} — 13 bytes body. Resync updates also carry the full point set.
 */
public record ClientboundLeviathanSyncPayload(
        int eventId,
        boolean finished,
        double headIndex,
        List<Vec3> resyncPoints
) implements PacketPayload {

    public static final PacketPayload.Info<ClientboundLeviathanSyncPayload> INFO = new PacketPayload.Info<>(
            ClientboundLeviathanSyncPayload.class, ClientboundLeviathanSyncPayload::encode,
            ClientboundLeviathanSyncPayload::decode, ClientboundLeviathanSyncPayload::handle);

    @Override
    public PacketPayload.Info<ClientboundLeviathanSyncPayload> info() {
        return INFO;
    }

    public static ClientboundLeviathanSyncPayload headOnly(int id, double headIndex) {
        // An empty list means no resync: it sets no flag and reaches the client as null.
        return new ClientboundLeviathanSyncPayload(id, false, headIndex, Collections.emptyList());
    }

    public static ClientboundLeviathanSyncPayload withResync(int id, double headIndex, List<Vec3> pts) {
        // Passing an empty pts gives the same wire bytes as headOnly, since encode sets the resync
        // bit from emptiness alone.
        return new ClientboundLeviathanSyncPayload(id, false, headIndex, pts);
    }

    public static ClientboundLeviathanSyncPayload finished(int id) {
        // headIndex is set to 0.0 because encode never writes it for finished events, and decode
        // fills in 0.0 in its place.
        return new ClientboundLeviathanSyncPayload(id, true, 0.0, Collections.emptyList());
    }

    public static void encode(ClientboundLeviathanSyncPayload payload, FriendlyByteBuf buf) {
        buf.writeInt(payload.eventId());
        byte flags = 0;
        if (payload.finished()) flags |= 0x01;
        // Both bits can be set only through the record constructor; decode then skips headIndex
        // but still reads the points, which matches what encode wrote.
        if (!payload.resyncPoints().isEmpty()) flags |= 0x02;
        buf.writeByte(flags);

        if (!payload.finished()) {
            // headIndex stays a double, unlike the points, so fractional progress along the track
            // arrives unrounded. Sizes: head-only 13 bytes, finished 5, resync with 2 points 13 +
            // 4 + 24 = 41.
            buf.writeDouble(payload.headIndex());
        }
        if (!payload.resyncPoints().isEmpty()) {
            var pts = payload.resyncPoints();
            buf.writeInt(pts.size());
            for (var p : pts) {
                buf.writeFloat((float) p.f_82479_);
                buf.writeFloat((float) p.f_82480_);
                buf.writeFloat((float) p.f_82481_);
            }
        }
    }

    public static ClientboundLeviathanSyncPayload decode(FriendlyByteBuf buf) {
        var eventId = buf.readInt();
        var flags = buf.readByte();
        var fin = (flags & 0x01) != 0;
        var hasResync = (flags & 0x02) != 0;
        var headIndex = 0.0;
        if (!fin) headIndex = buf.readDouble();
        var pts = Collections.<Vec3>emptyList();
        if (hasResync) {
            var count = buf.readInt();
            pts = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                var x = (double) buf.readFloat();
                var y = (double) buf.readFloat();
                var z = (double) buf.readFloat();
                pts.add(new Vec3(x, y, z));
            }
        }
        return new ClientboundLeviathanSyncPayload(eventId, fin, headIndex, pts);
    }

    public static void handle(Player player, ClientboundLeviathanSyncPayload payload) {
        Minecraft.m_91087_().execute(() -> {
            // A finished payload ignores headIndex and any points; only the id reaches
            // onEventFinished.
            if (payload.finished()) {
                LeviathanClientState.onEventFinished(payload.eventId());
            } else {
                LeviathanClientState.onSync(
                        payload.eventId(),
                        payload.headIndex(),
                        payload.resyncPoints().isEmpty() ? null : payload.resyncPoints());
            }
        });
    }

}
