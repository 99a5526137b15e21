/*
 * Asks the client to stop the named animation on the entity with entityId. The codec sends the int
 * id first and the name second, using the same codecs as the play payload. INFO routes the decoded
 * record, under the "animation_stop" type id, to ClientPayloadListener.handleAnimationStop after
 * casting the player to class_1657.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ClientboundAnimationStopPayload(
        int entityId,
        String animationName)
        implements PacketPayload {

    public static final class_8710.class_9154<ClientboundAnimationStopPayload> TYPE =
            new class_8710.class_9154<>(Aquamirae.id("animation_stop"));
    /**
     * The codec handles two fields; decoding calls the canonical constructor with entityId and
     * then animationName.
     */
    public static final class_9139<class_9129, ClientboundAnimationStopPayload> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_49675, ClientboundAnimationStopPayload::entityId,
            class_9135.field_48554, ClientboundAnimationStopPayload::animationName,
            ClientboundAnimationStopPayload::new);
    /**
     * Because Info is built raw, the lambda must cast both of its arguments itself.
     */
    public static final Info<ClientboundAnimationStopPayload> INFO = new Info(
            ClientboundAnimationStopPayload.class, TYPE, STREAM_CODEC,
            (player, payload) -> handle((class_1657) player, (ClientboundAnimationStopPayload) payload));

    @Override
    public Info<ClientboundAnimationStopPayload> info() {
        return INFO;
    }

    private static void handle(final class_1657 player, final ClientboundAnimationStopPayload payload) {
        ClientPayloadListener.handleAnimationStop(player, payload);
    }
}
