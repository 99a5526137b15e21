/*
 * Carries a single int action. The two constants name actions 1 and 2, which
 * ClientPayloadListener.handleTestAction turns into an earthquake effect or a maze mother
 * encounter effect.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public record ClientboundTestPayload(int action) implements PacketPayload {

    /**
     * INFO is declared ahead of the constants. It holds only method references, so its position
     * does not change what the constants or info() see.
     */
    public static final Info<ClientboundTestPayload> INFO = new Info<>(
            ClientboundTestPayload.class,
            ClientboundTestPayload::encode,
            ClientboundTestPayload::decode,
            ClientboundTestPayload::handle
    );

    /**
     * Only the action value matters: any decoded payload with action 1 equals EARTHQUAKE by record
     * equality, and action 2 likewise equals MAZE_MOTHER_ENCOUNTER.
     */
    public static final ClientboundTestPayload EARTHQUAKE = new ClientboundTestPayload(1);
    public static final ClientboundTestPayload MAZE_MOTHER_ENCOUNTER = new ClientboundTestPayload(2);

    @Override
    public Info<ClientboundTestPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundTestPayload payload, FriendlyByteBuf byteBuf) {
        byteBuf.writeInt(payload.action());
    }

    private static ClientboundTestPayload decode(FriendlyByteBuf byteBuf) {
        return new ClientboundTestPayload(byteBuf.readInt());
    }

    private static void handle(Player player, ClientboundTestPayload payload) {
        ClientPayloadListener.handleTestAction(player, payload);
    }
}
