/*
 * Wraps a single class_1799 so the server can make the client open a LogBookViewScreen for it.
 * encode and decode move the stack through method_10793 and method_10819, and handle hands the
 * decoded stack to ClientPayloadListener.handleLogBookOpen.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public record ClientboundLogBookOpenPayload(class_1799 stack) implements PacketPayload {

    @Override
    public Info<ClientboundLogBookOpenPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundLogBookOpenPayload payload, class_2540 byteBuf) {
        // The whole payload is this one stack, so decode reads nothing else.
        byteBuf.method_10793(payload.stack());
    }

    private static ClientboundLogBookOpenPayload decode(class_2540 byteBuf) {
        return new ClientboundLogBookOpenPayload(byteBuf.method_10819());
    }

    private static void handle(class_1657 player, ClientboundLogBookOpenPayload payload) {
        ClientPayloadListener.handleLogBookOpen(player, payload);
    }

    public static final PacketPayload.Info<ClientboundLogBookOpenPayload> INFO = new Info<>(
            ClientboundLogBookOpenPayload.class, ClientboundLogBookOpenPayload::encode,
            ClientboundLogBookOpenPayload::decode, ClientboundLogBookOpenPayload::handle
    );
}
