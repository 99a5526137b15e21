package dev.midelix.aquamirae.client.event;

import dev.midelix.aquamirae.common.event.ShipbreakerBody;
import dev.midelix.aquamirae.server.event.ShipbreakerEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_638;

/**
 * Client-side shipbreaker events, keyed by the id the server sent with them. Each moves its head
 * along the path at the server's speed, so it needs no further sync.
 */
public final class ShipbreakerClientState {
    private static final Map<UUID, ActiveEvent> EVENTS = new LinkedHashMap<>();

    /**
     * An add for an id already known replaces that event.
     */
    public static void addEvent(UUID eventId, double headIndex, List<class_243> path) {
        EVENTS.put(eventId, new ActiveEvent(headIndex, path));
    }

    public static void removeEvent(UUID eventId) {
        EVENTS.remove(eventId);
    }

    public static Map<UUID, ShipbreakerBody> getBodies() {
        final var bodies = new LinkedHashMap<UUID, ShipbreakerBody>();
        EVENTS.forEach((id, event) -> bodies.put(id, event.body));
        return bodies;
    }

    public static void tick(class_638 level) {
        for (final var event : EVENTS.values()) event.tick();
    }

    private static final class ActiveEvent {
        /**
         * 350 points trail the head, as far back as the server pushes entities.
         */
        private final ShipbreakerBody body = new ShipbreakerBody(350, 8, 10f, 12f);
        private double headIndex;

        private ActiveEvent(double headIndex, List<class_243> path) {
            this.headIndex = headIndex;
            this.body.setPath(new ArrayList<>(path));
            this.body.setHeadIndex(headIndex);
        }

        private void tick() {
            headIndex += ShipbreakerEvent.SPEED_BLOCKS_PER_TICK;
            body.setHeadIndex(headIndex);
            body.tick();
        }
    }
}
