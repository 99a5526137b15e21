/*
 * Describes the packet that registers a shipbreaker event on the client. It carries the event's
 * UUID, a head index and an ordered list of path points. The client stores them in
 * ShipbreakerClientState under the UUID, and a later remove payload with the same UUID drops them.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public record ClientboundShipbreakerAddPayload(
        UUID eventId,
        double headIndex,
        List<Vec3> path
) implements PacketPayload {

    /**
     * Filled in by the static block once TYPE and STREAM_CODEC are initialized.
     */
    public static final Info<ClientboundShipbreakerAddPayload> INFO;
    public static final CustomPacketPayload.Type<ClientboundShipbreakerAddPayload> TYPE = new CustomPacketPayload.Type<>(Aquamirae.id("shipbreaker_add"));
    /**
     * Encodes the UUID, then the head index as a double, then the path. The path is written as a
     * length-prefixed list, with each point passed through the Vec3 codec adapter rather than a
     * fixed three-double layout. An empty list is valid and is sent as length zero.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundShipbreakerAddPayload> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, ClientboundShipbreakerAddPayload::eventId,
            ByteBufCodecs.DOUBLE, ClientboundShipbreakerAddPayload::headIndex,
            ByteBufCodecs.fromCodec(Vec3.CODEC).apply(ByteBufCodecs.list()), ClientboundShipbreakerAddPayload::path,
            ClientboundShipbreakerAddPayload::new
    );

    @Override
    public Info<ClientboundShipbreakerAddPayload> info() {
        return INFO;
    }

    private static void handle(Player player, ClientboundShipbreakerAddPayload payload) {
        ClientPayloadListener.handleShipbreakerAdd(player, payload);
    }

    static {
        // Casts the untyped callback arguments back before forwarding.
        INFO = new Info<>(ClientboundShipbreakerAddPayload.class, TYPE, STREAM_CODEC, (player, payload) -> handle((Player) player, (ClientboundShipbreakerAddPayload) payload));
    }
}
