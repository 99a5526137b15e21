/*
 * Carries a server request to start a named animation on the entity with entityId, starting at
 * startTick and lasting duration. STREAM_CODEC writes and reads the four components in declaration
 * order, sharing one codec for the three ints and using a string codec for the name. INFO ties the
 * class, the "animation_play" type id and that codec to a handler, which casts the receiving
 * player to class_1657 and forwards to ClientPayloadListener.handleAnimationPlay.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ClientboundAnimationPlayPayload(
        int entityId,
        String animationName,
        int startTick,
        int duration)
        implements PacketPayload {

    public static final class_8710.class_9154<ClientboundAnimationPlayPayload> TYPE =
            new class_8710.class_9154<>(Aquamirae.id("animation_play"));
    /**
     * Each getter and codec pair fixes one position on the wire. The constructor reference
     * receives the decoded values in the same order, so the pairs must follow the record's
     * component order.
     */
    public static final class_9139<class_9129, ClientboundAnimationPlayPayload> STREAM_CODEC = class_9139.method_56905(
            class_9135.field_49675, ClientboundAnimationPlayPayload::entityId,
            class_9135.field_48554, ClientboundAnimationPlayPayload::animationName,
            class_9135.field_49675, ClientboundAnimationPlayPayload::startTick,
            class_9135.field_49675, ClientboundAnimationPlayPayload::duration,
            ClientboundAnimationPlayPayload::new);
    /**
     * The raw Info hands the lambda untyped arguments, which is why both the player and the
     * payload are cast before dispatch.
     */
    public static final Info<ClientboundAnimationPlayPayload> INFO = new Info(
            ClientboundAnimationPlayPayload.class, TYPE, STREAM_CODEC,
            (player, payload) -> handle((class_1657) player, (ClientboundAnimationPlayPayload) payload));

    @Override
    public Info<ClientboundAnimationPlayPayload> info() {
        return INFO;
    }

    private static void handle(final class_1657 player, final ClientboundAnimationPlayPayload payload) {
        ClientPayloadListener.handleAnimationPlay(player, payload);
    }
}
