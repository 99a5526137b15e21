/*
 * Describes the packet that tells a client to play a named animation on an entity, from a start
 * tick for a duration. STREAM_CODEC writes the fields in record order, and INFO bundles the class,
 * type id, codec and a handler that forwards to ClientPayloadListener.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public record ClientboundAnimationPlayPayload(
        int entityId,
        String animationName,
        int startTick,
        int duration
) implements PacketPayload {

    /**
     * Left unassigned here and set in the static block at the end. Static initializers run in
     * textual order, so TYPE and STREAM_CODEC are already set when Info is built.
     */
    public static final Info<ClientboundAnimationPlayPayload> INFO;
    public static final CustomPacketPayload.Type<ClientboundAnimationPlayPayload> TYPE = new CustomPacketPayload.Type<>(Aquamirae.id("animation_play"));
    /**
     * The encode order must match the constructor's parameter order. Changing it changes the wire
     * format, which sender and receiver must share.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundAnimationPlayPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, ClientboundAnimationPlayPayload::entityId,
            ByteBufCodecs.STRING_UTF8, ClientboundAnimationPlayPayload::animationName,
            ByteBufCodecs.INT, ClientboundAnimationPlayPayload::startTick,
            ByteBufCodecs.INT, ClientboundAnimationPlayPayload::duration,
            ClientboundAnimationPlayPayload::new
    );

    @Override
    public Info<ClientboundAnimationPlayPayload> info() {
        return INFO;
    }

    private static void handle(Player player, ClientboundAnimationPlayPayload payload) {
        ClientPayloadListener.handleAnimationPlay(player, payload);
    }

    static {
        // The Info callback is untyped, so both arguments are cast back before forwarding.
        INFO = new Info<>(ClientboundAnimationPlayPayload.class, TYPE, STREAM_CODEC, (player, payload) -> handle((Player) player, (ClientboundAnimationPlayPayload) payload));
    }
}
