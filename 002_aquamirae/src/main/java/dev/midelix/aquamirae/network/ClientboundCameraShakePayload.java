/*
 * Describes the packet that asks a client to shake its camera with a given strength and duration.
 * Both values are floats, written in that order. INFO ties the type id and codec to a handler that
 * passes the values straight to CameraShake through ClientPayloadListener.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public record ClientboundCameraShakePayload(
        float strength,
        float duration
) implements PacketPayload {

    /**
     * Set in the static block at the end of the record. By then, textual initialization order has
     * already set TYPE and STREAM_CODEC.
     */
    public static final Info<ClientboundCameraShakePayload> INFO;
    public static final CustomPacketPayload.Type<ClientboundCameraShakePayload> TYPE = new CustomPacketPayload.Type<>(Aquamirae.id("camera_shake"));
    /**
     * Strength is encoded first, then duration. The constructor receives them in that order on
     * decode.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundCameraShakePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT, ClientboundCameraShakePayload::strength,
            ByteBufCodecs.FLOAT, ClientboundCameraShakePayload::duration,
            ClientboundCameraShakePayload::new
    );

    @Override
    public Info<ClientboundCameraShakePayload> info() {
        return INFO;
    }

    private static void handle(Player player, ClientboundCameraShakePayload payload) {
        ClientPayloadListener.handleCameraShake(player, payload);
    }

    static {
        // Casts the untyped callback arguments back before forwarding.
        INFO = new Info<>(ClientboundCameraShakePayload.class, TYPE, STREAM_CODEC, (player, payload) -> handle((Player) player, (ClientboundCameraShakePayload) payload));
    }
}
