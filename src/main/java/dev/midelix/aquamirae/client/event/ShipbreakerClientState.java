package dev.midelix.aquamirae.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.midelix.aquamirae.client.renderer.spline.ShipbreakerRenderer;
import dev.midelix.aquamirae.common.event.ShipbreakerBody;
import dev.midelix.aquamirae.common.event.ShipbreakerPath;
import dev.midelix.aquamirae.server.event.ShipbreakerEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_638;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;

/**
 * Client-side shipbreaker events, keyed by the id the server sent with them. Each moves its head
 * along the path at the server's speed, so it needs no further sync.
 */
public final class ShipbreakerClientState {
    /**
     * Insertion order fixes the order of tick, render and getBodies. Replacing an existing id
     * keeps its original place.
     */
    private static final Map<UUID, ActiveEvent> EVENTS = new LinkedHashMap<>();
    /**
     * One renderer draws every event, each render call passing that event's body.
     */
    private static final ShipbreakerRenderer RENDERER = new ShipbreakerRenderer();

    /**
     * An add for an id already known replaces that event.
     */
    public static void addEvent(UUID eventId, double headIndex, List<class_243> path) {
        EVENTS.put(eventId, new ActiveEvent(headIndex, path));
    }

    public static void removeEvent(UUID eventId) {
        // An unknown id is a no-op.
        EVENTS.remove(eventId);
    }

    public static Map<UUID, ShipbreakerBody> getBodies() {
        // A fresh map is built on each call, so callers can change it without touching EVENTS. The
        // bodies themselves are shared.
        final var bodies = new LinkedHashMap<UUID, ShipbreakerBody>();
        EVENTS.forEach((id, event) -> bodies.put(id, event.body));
        return bodies;
    }

    public static void tick(class_638 level) {
        for (final var event : EVENTS.values()) event.tick();
    }

    /**
     * Draws every event's body, once a frame while the level is drawn. The game hands in the
     * twins under their Mojang names; they are the intermediary-named objects the renderer takes.
     */
    public static void render(PoseStack pose, ClientLevel level, Frustum frustum, Camera camera, MultiBufferSource.BufferSource source, float partialTicks) {
        for (final var event : EVENTS.values())
            RENDERER.render((class_4587) pose, event.body, (class_638) level, (class_4604) frustum, (class_4184) camera, (class_4597.class_4598) source, partialTicks);
    }

    private static final class ActiveEvent {
        /**
         * 350 points trail the head, as far back as the server pushes entities.
         */
        private final ShipbreakerBody body = new ShipbreakerBody(ShipbreakerPath.BODY_LENGTH, 8, 10f, 12f);
        private double headIndex;

        private ActiveEvent(double headIndex, List<class_243> path) {
            this.headIndex = headIndex;
            // The list is copied, so the caller's list can change without moving the body.
            this.body.setPath(new ArrayList<>(path));
            // The body starts at the given head index, not at the start of the path.
            this.body.setHeadIndex(headIndex);
        }

        private void tick() {
            headIndex += ShipbreakerEvent.SPEED_BLOCKS_PER_TICK;
            // The head is set before body.tick so the tick works from this tick's position.
            body.setHeadIndex(headIndex);
            body.tick();
        }
    }
}
