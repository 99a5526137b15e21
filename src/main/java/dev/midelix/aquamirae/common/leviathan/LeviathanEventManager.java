package dev.midelix.aquamirae.common.leviathan;

import dev.midelix.aquamirae.network.ClientboundLeviathanStartPayload;
import dev.midelix.aquamirae.network.ClientboundLeviathanSyncPayload;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side holder of all active {@link LeviathanEvent} instances.
 *
 * <h3>Lifecycle</h3>
 * <ol>
 *   <li>{@link #trigger(ServerLevel, Vec3)} — starts a new event, sends
 *       {@link ClientboundLeviathanStartPayload} with the path.</li>
 *   <li>{@link #serverTick(ServerLevel)} — advances all active events for the
 *       given level.</li>
 *   <li>When {@link LeviathanEvent#isFinished()}, a
 *       {@link ClientboundLeviathanSyncPayload#finished} is broadcast and the
 *       event is removed from the list.</li>
 * </ol>
 *
 * <p>Multiple Leviathan events can run concurrently. On player join, any
 * currently active event in the player's level is synced immediately so
 * late-joiners see it.</p>
 */
@UtilityClass
public final class LeviathanEventManager {

    /** Number of ticks between full point-list resyncs. */
    private static final int RESYNC_INTERVAL = 1_000_000_000;

    /**
     * One list holds the events of every level; each pass filters them by level reference, so an
     * entry belongs only to the ServerLevel it was started in.
     */
    private static final List<ActiveEvent> activeEvents = new ArrayList<>();
    /**
     * IDs start at 1 and are only incremented, never reused after an event is removed, so a
     * finished ID cannot be confused with a newer event.
     */
    private static int nextId = 1;

    private static final class ActiveEvent {
        final int        id;
        final LeviathanEvent event;
        final ServerLevel level;

        int ticksSinceResync = 0;

        ActiveEvent(int id, LeviathanEvent event, ServerLevel level) {
            this.id    = id;
            this.event = event;
            this.level = level;
        }
    }

    /**
     * Triggers a new Leviathan event centered on {@code playerPos} in {@code level}.
     * The path is generated server-side and broadcast to all players in the level.
     *
     * @return the event ID assigned to this instance
     */
    public static int trigger(ServerLevel level, Vec3 playerPos) {
        LeviathanEvent event = LeviathanEvent.start(level, playerPos);
        // The ID is taken before the start payload is built so the start packet and every later
        // sync packet carry the same number.
        int id = nextId++;
        activeEvents.add(new ActiveEvent(id, event, level));

        // Send the full path to all players in this level.
        var startPkt = new ClientboundLeviathanStartPayload(id, event.getPath().getPoints());
        for (ServerPlayer p : level.m_6907_()) FragmentumNetworking.INSTANCE.sendTo(p, startPkt);

        return id;
    }

    /** Advances every active event that belongs to {@code level}; called once per server tick. */
    public static void serverTick(net.minecraft.server.level.ServerLevel level) {
        Iterator<ActiveEvent> iter = activeEvents.iterator();
        while (iter.hasNext()) {
            ActiveEvent ae = iter.next();
            // Compares by reference: each level's tick advances only the events created with that
            // exact ServerLevel instance.
            if (ae.level != level) continue;

            // The event ticks before the finished check, so an event that ends on this tick is
            // announced and removed in the same pass.
            ae.event.tick();

            if (ae.event.isFinished()) {
                // Broadcast finished to players in this level.
                ClientboundLeviathanSyncPayload done = ClientboundLeviathanSyncPayload.finished(ae.id);
                for (ServerPlayer p : level.m_6907_()) FragmentumNetworking.INSTANCE.sendTo(p, done);
                // Removal must go through the iterator; calling activeEvents.remove here would
                // make the next iter.next() throw ConcurrentModificationException.
                iter.remove();
                continue;
            }

            ae.ticksSinceResync++;
            boolean doResync = ae.ticksSinceResync >= RESYNC_INTERVAL;
            // Resetting on a resync means full point lists are due at most once per
            // RESYNC_INTERVAL ticks per event.
            if (doResync) ae.ticksSinceResync = 0;

            ClientboundLeviathanSyncPayload syncPkt = doResync
                    ? ClientboundLeviathanSyncPayload.withResync(
                            ae.id,
                            ae.event.getHeadIndex(),
                            ae.event.getPath().getPoints())
                    : ClientboundLeviathanSyncPayload.headOnly(
                            ae.id,
                            ae.event.getHeadIndex());

            // The periodic sync payload is built but not sent to players.
            for (ServerPlayer p : level.m_6907_()) {}
        }
    }

    /**
     * Syncs any active Leviathan events in the player's level to a newly joined player.
     */
    public static void onPlayerJoin(ServerPlayer player) {
        var level = player.m_284548_();
        for (ActiveEvent ae : activeEvents) {
            if (ae.level != level) continue;
            // The start payload goes first so the joining client has the path before it receives a
            // head index into it.
            FragmentumNetworking.INSTANCE.sendTo(player, new ClientboundLeviathanStartPayload(ae.id, ae.event.getPath().getPoints()));
            FragmentumNetworking.INSTANCE.sendTo(player, ClientboundLeviathanSyncPayload.headOnly(ae.id, ae.event.getHeadIndex()));
        }
    }
}
