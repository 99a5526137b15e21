/*
 * Describes the packet that stops a named animation on an entity by id. Its codec carries only the
 * id and the name. INFO links the type id and codec to a handler that forwards to
 * ClientPayloadListener, where an unknown entity or name is ignored.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public record ClientboundAnimationStopPayload(
        int entityId,
        String animationName
) implements PacketPayload {

    /**
     * Assigned in the static block after TYPE and STREAM_CODEC. Textual initialization order
     * guarantees both are non-null when Info is created.
     */
    public static final Info<ClientboundAnimationStopPayload> INFO;
    public static final CustomPacketPayload.Type<ClientboundAnimationStopPayload> TYPE = new CustomPacketPayload.Type<>(Aquamirae.id("animation_stop"));
    /**
     * Writes an int then a UTF-8 string; decoding reads them back in the same order into the
     * constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundAnimationStopPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, ClientboundAnimationStopPayload::entityId,
            ByteBufCodecs.STRING_UTF8, ClientboundAnimationStopPayload::animationName,
            ClientboundAnimationStopPayload::new
    );

    @Override
    public Info<ClientboundAnimationStopPayload> info() {
        return INFO;
    }

    private static void handle(Player player, ClientboundAnimationStopPayload payload) {
        ClientPayloadListener.handleAnimationStop(player, payload);
    }

    static {
        // Casts the untyped callback arguments back to their real types before forwarding.
        INFO = new Info<>(ClientboundAnimationStopPayload.class, TYPE, STREAM_CODEC, (player, payload) -> handle((Player) player, (ClientboundAnimationStopPayload) payload));
    }
}
