/*
 * Tells the client to open the logbook screen for one item stack. The stack is the only component
 * and is encoded with class_1799's own codec, field_48349. The handler forwards the decoded stack
 * to AquamiraeClient.openLogbookScreen and does nothing else.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ClientboundLogBookOpenPayload(
        class_1799 stack)
        implements PacketPayload {

    public static final class_8710.class_9154<ClientboundLogBookOpenPayload> TYPE =
            new class_8710.class_9154<>(Aquamirae.id("log_book_open"));
    /**
     * A single-field codec: the stack is the whole payload, and decoding rebuilds the record
     * straight from it.
     */
    public static final class_9139<class_9129, ClientboundLogBookOpenPayload> STREAM_CODEC = class_9139.method_56434(
            class_1799.field_48349, ClientboundLogBookOpenPayload::stack,
            ClientboundLogBookOpenPayload::new);
    /**
     * INFO pairs the "log_book_open" id with this codec; its lambda casts the player and the
     * payload before dispatch.
     */
    public static final Info<ClientboundLogBookOpenPayload> INFO = new Info(
            ClientboundLogBookOpenPayload.class, TYPE, STREAM_CODEC,
            (player, payload) -> handle((class_1657) player, (ClientboundLogBookOpenPayload) payload));

    @Override
    public Info<ClientboundLogBookOpenPayload> info() {
        return INFO;
    }

    private static void handle(final class_1657 player, final ClientboundLogBookOpenPayload payload) {
        ClientPayloadListener.handleLogBookOpen(player, payload);
    }
}
