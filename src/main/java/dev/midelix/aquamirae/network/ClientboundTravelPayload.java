/*
 * Moves the dimension keys a travel leaves from and arrives at. encode writes from, then to, with
 * method_44116, and decode reads both with method_44112 against class_7924.field_41223. handle
 * forwards the record to ClientPayloadListener.handleTravel, which reads only to.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Carries the source and target dimension keys of a travel. The client handler plays a sound and
 * keeps the target as the level pending.
 */
public record ClientboundTravelPayload(class_5321<class_1937> from, class_5321<class_1937> to) implements PacketPayload {

    @Override
    public Info<ClientboundTravelPayload> info() {
        return INFO;
    }

    ///////////////////////////////////////////////////
    ///   INTERNAL INITIALIZATION AND HANDLING
    ///////////////////////////////////////////////////

    private static void encode(ClientboundTravelPayload payload, class_2540 byteBuf) {
        // decode's first read becomes from, so the order of these two writes fixes which key is
        // which; both share a type, so a swap would still compile.
        byteBuf.method_44116(payload.from);
        byteBuf.method_44116(payload.to);
    }

    private static ClientboundTravelPayload decode(class_2540 byteBuf) {
        // Both reads pass the same registry key argument, matching the single key type of the two
        // record components.
        return new ClientboundTravelPayload(
                byteBuf.method_44112(class_7924.field_41223),
                byteBuf.method_44112(class_7924.field_41223)
        );
    }

    private static void handle(class_1657 player, ClientboundTravelPayload payload) {
        ClientPayloadListener.handleTravel(player, payload);
    }

    public static final Info<ClientboundTravelPayload> INFO = new Info<>(
            ClientboundTravelPayload.class, ClientboundTravelPayload::encode,
            ClientboundTravelPayload::decode, ClientboundTravelPayload::handle
    );

}
