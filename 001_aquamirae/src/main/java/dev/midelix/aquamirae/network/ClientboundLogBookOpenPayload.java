/*
 * Sends an item stack to the client so a LogBookViewScreen can be opened on it. The stack is the
 * whole payload, written with m_130055_ and read back with m_130267_.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record ClientboundLogBookOpenPayload(ItemStack stack) implements PacketPayload {

    @Override
    public Info<ClientboundLogBookOpenPayload> info() {
        return INFO;
    }

    private static void encode(ClientboundLogBookOpenPayload payload, FriendlyByteBuf byteBuf) {
        byteBuf.m_130055_(payload.stack());
    }

    private static ClientboundLogBookOpenPayload decode(FriendlyByteBuf byteBuf) {
        return new ClientboundLogBookOpenPayload(byteBuf.m_130267_());
    }

    private static void handle(Player player, ClientboundLogBookOpenPayload payload) {
        ClientPayloadListener.handleLogBookOpen(player, payload);
    }

    /**
     * INFO pairs the record with encode, decode and handle, and info() hands it to the
     * PacketPayload system.
     */
    public static final Info<ClientboundLogBookOpenPayload> INFO = new Info<>(
            ClientboundLogBookOpenPayload.class,
            ClientboundLogBookOpenPayload::encode,
            ClientboundLogBookOpenPayload::decode,
            ClientboundLogBookOpenPayload::handle
    );
}
