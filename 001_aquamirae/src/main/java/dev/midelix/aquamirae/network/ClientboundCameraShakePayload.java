/*
 * Asks the client to shake its camera with a given strength and duration, sent as two floats.
 * handle forwards them to CameraShake.shake through ClientPayloadListener.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public record ClientboundCameraShakePayload(float strength, float duration) implements PacketPayload {

    @Override
    public Info<ClientboundCameraShakePayload> info() {
        return INFO;
    }

    /**
     * Strength is written first and duration second. decode reads them in the same order, so
     * reordering either side alone would swap the two values on arrival.
     */
    private static void encode(ClientboundCameraShakePayload payload, FriendlyByteBuf byteBuf) {
        byteBuf.writeFloat(payload.strength);
        byteBuf.writeFloat(payload.duration);
    }

    private static ClientboundCameraShakePayload decode(FriendlyByteBuf byteBuf) {
        return new ClientboundCameraShakePayload(byteBuf.readFloat(), byteBuf.readFloat());
    }

    private static void handle(Player player, ClientboundCameraShakePayload payload) {
        ClientPayloadListener.handleCameraShake(player, payload);
    }

    /**
     * INFO is what info() returns, linking the record to encode, decode and handle.
     */
    public static final Info<ClientboundCameraShakePayload> INFO = new Info<>(
            ClientboundCameraShakePayload.class,
            ClientboundCameraShakePayload::encode,
            ClientboundCameraShakePayload::decode,
            ClientboundCameraShakePayload::handle
    );
}
