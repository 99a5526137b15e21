/*
 * Carries one int action for client-side test effects. The two constants name the values that
 * ClientPayloadListener.handleTestAction recognises; every other value encodes and decodes like
 * any int but triggers nothing.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1657;
import net.minecraft.class_2540;

public record ClientboundTestPayload(int action) implements PacketPayload {
    public static final Info<ClientboundTestPayload> INFO = new Info<>(
            ClientboundTestPayload.class, ClientboundTestPayload::encode,
            ClientboundTestPayload::decode, ClientboundTestPayload::handle
    );

    /**
     * Record equals compares action only, so a freshly decoded payload with action 1 equals this
     * constant even though it is a different instance.
     */
    public static final ClientboundTestPayload EARTHQUAKE = new ClientboundTestPayload(1);
    public static final ClientboundTestPayload MAZE_MOTHER_ENCOUNTER = new ClientboundTestPayload(2);

    @Override
    public Info<ClientboundTestPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundTestPayload payload, class_2540 byteBuf) {
        byteBuf.writeInt(payload.action());
    }

    private static ClientboundTestPayload decode(class_2540 byteBuf) {
        return new ClientboundTestPayload(byteBuf.readInt());
    }

    private static void handle(class_1657 player, ClientboundTestPayload payload) {
        ClientPayloadListener.handleTestAction(player, payload);
    }
}
