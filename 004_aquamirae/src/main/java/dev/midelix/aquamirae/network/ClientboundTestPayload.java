/*
 * Sends a numeric action code to the client. EARTHQUAKE (1) and MAZE_MOTHER_ENCOUNTER (2) are the
 * only codes the client handler recognises. Because the type is a record, a decoded payload with
 * action 2 equals MAZE_MOTHER_ENCOUNTER by value, and that equality is how
 * ClientPayloadListener.handleTestAction picks its sounds and camera shake. Other codes reach the
 * handler and do nothing.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ClientboundTestPayload(
        int action)
        implements PacketPayload {

    /**
     * These constants are compared by equals, not by identity, so freshly decoded instances still
     * match them.
     */
    public static final ClientboundTestPayload EARTHQUAKE = new ClientboundTestPayload(1);
    public static final ClientboundTestPayload MAZE_MOTHER_ENCOUNTER = new ClientboundTestPayload(2);

    public static final class_8710.class_9154<ClientboundTestPayload> TYPE =
            new class_8710.class_9154<>(Aquamirae.id("test"));
    /**
     * A single int codec carries the action, so the constant's number is the whole packet.
     */
    public static final class_9139<class_9129, ClientboundTestPayload> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_49675, ClientboundTestPayload::action,
            ClientboundTestPayload::new);
    public static final Info<ClientboundTestPayload> INFO = new Info(
            ClientboundTestPayload.class, TYPE, STREAM_CODEC,
            (player, payload) -> handle((class_1657) player, (ClientboundTestPayload) payload));

    @Override
    public Info<ClientboundTestPayload> info() {
        return INFO;
    }

    private static void handle(final class_1657 player, final ClientboundTestPayload payload) {
        ClientPayloadListener.handleTestAction(player, payload);
    }
}
