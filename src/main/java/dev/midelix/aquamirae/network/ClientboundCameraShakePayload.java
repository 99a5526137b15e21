/*
 * Sends a camera shake strength and duration as two floats. On the client, handle forwards the
 * record to ClientPayloadListener.handleCameraShake, which calls CameraShake.shake with both
 * values unchanged.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_2540;

public record ClientboundCameraShakePayload(float strength, float duration) implements PacketPayload {

    @Override
    public Info<ClientboundCameraShakePayload> info() {
        return INFO;
    }

    private static void encode(ClientboundCameraShakePayload packet, class_2540 buffer) {
        // strength is written first and decode reads it first; since both values are floats,
        // swapping either side would still compile and silently exchange them.
        buffer.writeFloat(packet.strength);
        buffer.writeFloat(packet.duration);
    }

    private static ClientboundCameraShakePayload decode(class_2540 buffer) {
        return new ClientboundCameraShakePayload(
                buffer.readFloat(),
                buffer.readFloat()
        );
    }

    private static void handle(class_1657 player, ClientboundCameraShakePayload packet) {
        ClientPayloadListener.handleCameraShake(player, packet);
    }

    public static final PacketPayload.Info<ClientboundCameraShakePayload> INFO = new PacketPayload.Info<>(
            ClientboundCameraShakePayload.class, ClientboundCameraShakePayload::encode,
            ClientboundCameraShakePayload::decode, ClientboundCameraShakePayload::handle
    );
}
