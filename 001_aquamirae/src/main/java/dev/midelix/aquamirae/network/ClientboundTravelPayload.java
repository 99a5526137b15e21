/*
 * Notifies the client of a move between two levels, carrying the source and destination level
 * keys. handle plays a sound through ClientPayloadListener.handleTravel.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record ClientboundTravelPayload(ResourceKey<Level> from, ResourceKey<Level> to) implements PacketPayload {

    @Override
    public Info<ClientboundTravelPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundTravelPayload payload, FriendlyByteBuf byteBuf) {
        // from is written before to, and decode reads them in that order, both resolved against
        // Registries.f_256858_.
        byteBuf.m_236858_(payload.from);
        byteBuf.m_236858_(payload.to);
    }

    private static ClientboundTravelPayload decode(FriendlyByteBuf byteBuf) {
        return new ClientboundTravelPayload(
                byteBuf.m_236801_(Registries.f_256858_),
                byteBuf.m_236801_(Registries.f_256858_)
        );
    }

    private static void handle(Player player, ClientboundTravelPayload payload) {
        ClientPayloadListener.handleTravel(player, payload);
    }

    /**
     * INFO links the record to encode, decode and handle, and info() returns it.
     */
    public static final Info<ClientboundTravelPayload> INFO = new Info<>(
            ClientboundTravelPayload.class,
            ClientboundTravelPayload::encode,
            ClientboundTravelPayload::decode,
            ClientboundTravelPayload::handle
    );
}
