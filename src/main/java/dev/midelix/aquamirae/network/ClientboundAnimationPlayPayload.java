/*
 * Record carrying an entity id, animation name, start tick and duration from server to client.
 * INFO bundles its encode, decode and handle so the packet layer can serialise it and, on arrival,
 * route it to ClientPayloadListener.handleAnimationPlay.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_2540;

public record ClientboundAnimationPlayPayload(int entityId, String animationName, int startTick, int duration) implements PacketPayload {
    @Override
    public Info<ClientboundAnimationPlayPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundAnimationPlayPayload payload, class_2540 byteBuf) {
        // The order of these writes is the wire format: int, string, int, int.
        byteBuf.writeInt(payload.entityId);
        byteBuf.method_10814(payload.animationName);
        byteBuf.writeInt(payload.startTick);
        byteBuf.writeInt(payload.duration);
    }

    private static ClientboundAnimationPlayPayload decode(class_2540 byteBuf) {
        // Reads must follow encode's order exactly, and the argument order also matches the record
        // components, so swapping the last two readInt calls would exchange startTick and duration
        // without any error.
        return new ClientboundAnimationPlayPayload(
                byteBuf.readInt(),
                byteBuf.method_19772(),
                byteBuf.readInt(),
                byteBuf.readInt()
        );
    }

    private static void handle(class_1657 player, ClientboundAnimationPlayPayload payload) {
        ClientPayloadListener.handleAnimationPlay(player, payload);
    }

    public static final Info<ClientboundAnimationPlayPayload> INFO = new Info<>(
            ClientboundAnimationPlayPayload.class, ClientboundAnimationPlayPayload::encode,
            ClientboundAnimationPlayPayload::decode, ClientboundAnimationPlayPayload::handle
    );
}
