/*
 * Tells the client to shake the camera with a given strength and duration. One float codec sends
 * both values, strength first and duration second. On arrival,
 * ClientPayloadListener.handleCameraShake passes them unchanged to CameraShake.shake, the same
 * call the test handler makes with fixed pairs such as 0.5 and 4.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ClientboundCameraShakePayload(
        float strength,
        float duration)
        implements PacketPayload {

    public static final class_8710.class_9154<ClientboundCameraShakePayload> TYPE =
            new class_8710.class_9154<>(Aquamirae.id("camera_shake"));
    /**
     * Both components share one float codec, and the constructor reference receives strength first
     * and duration second.
     */
    public static final class_9139<class_9129, ClientboundCameraShakePayload> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_48552, ClientboundCameraShakePayload::strength,
            class_9135.field_48552, ClientboundCameraShakePayload::duration,
            ClientboundCameraShakePayload::new);
    /**
     * The type id "camera_shake" registered here is what links incoming packets to this record and
     * its handler.
     */
    public static final Info<ClientboundCameraShakePayload> INFO = new Info(
            ClientboundCameraShakePayload.class, TYPE, STREAM_CODEC,
            (player, payload) -> handle((class_1657) player, (ClientboundCameraShakePayload) payload));

    @Override
    public Info<ClientboundCameraShakePayload> info() {
        return INFO;
    }

    private static void handle(final class_1657 player, final ClientboundCameraShakePayload payload) {
        ClientPayloadListener.handleCameraShake(player, payload);
    }
}
