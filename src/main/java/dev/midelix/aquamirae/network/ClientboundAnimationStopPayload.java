/*
 * Stop counterpart of the animation play record, carrying only the entity id and animation name.
 * INFO ties encode, decode and handle together, and handle passes the decoded record to
 * ClientPayloadListener.handleAnimationStop.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_2540;

public record ClientboundAnimationStopPayload(int entityId, String animationName) implements PacketPayload {
    @Override
    public Info<ClientboundAnimationStopPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundAnimationStopPayload payload, class_2540 byteBuf) {
        // The wire layout is an int followed by the name written through method_10814, and decode
        // reads them back in that order with readInt and method_19772.
        byteBuf.writeInt(payload.entityId);
        byteBuf.method_10814(payload.animationName);
    }

    private static ClientboundAnimationStopPayload decode(class_2540 byteBuf) {
        return new ClientboundAnimationStopPayload(
                byteBuf.readInt(),
                byteBuf.method_19772()
        );
    }

    private static void handle(class_1657 player, ClientboundAnimationStopPayload payload) {
        ClientPayloadListener.handleAnimationStop(player, payload);
    }

    public static final Info<ClientboundAnimationStopPayload> INFO = new Info<>(
            ClientboundAnimationStopPayload.class, ClientboundAnimationStopPayload::encode,
            ClientboundAnimationStopPayload::decode, ClientboundAnimationStopPayload::handle
    );
}
