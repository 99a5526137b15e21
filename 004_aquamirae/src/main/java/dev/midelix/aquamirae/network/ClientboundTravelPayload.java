/*
 * Reports a move between two levels as a pair of class_5321<class_1937> keys, from and then to.
 * Both keys use the codec that class_5321.method_56038 builds for class_7924.field_41223. The
 * client handler reads neither key and only plays a fixed sound.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ClientboundTravelPayload(
        class_5321<class_1937> from,
        class_5321<class_1937> to)
        implements PacketPayload {

    public static final class_8710.class_9154<ClientboundTravelPayload> TYPE =
            new class_8710.class_9154<>(Aquamirae.id("travel"));
    /**
     * The same key codec is used for both fields, with from written before to; the constructor
     * reference receives them in that order.
     */
    public static final class_9139<class_9129, ClientboundTravelPayload> STREAM_CODEC = class_9139.method_56435(
            class_5321.method_56038(class_7924.field_41223), ClientboundTravelPayload::from,
            class_5321.method_56038(class_7924.field_41223), ClientboundTravelPayload::to,
            ClientboundTravelPayload::new);
    /**
     * INFO binds the "travel" id to this codec and casts the arguments before calling handle.
     */
    public static final Info<ClientboundTravelPayload> INFO = new Info(
            ClientboundTravelPayload.class, TYPE, STREAM_CODEC,
            (player, payload) -> handle((class_1657) player, (ClientboundTravelPayload) payload));

    @Override
    public Info<ClientboundTravelPayload> info() {
        return INFO;
    }

    private static void handle(final class_1657 player, final ClientboundTravelPayload payload) {
        ClientPayloadListener.handleTravel(player, payload);
    }
}
