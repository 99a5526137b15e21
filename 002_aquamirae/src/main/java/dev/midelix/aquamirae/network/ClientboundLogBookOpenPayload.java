/*
 * Describes the packet that tells a client to open the logbook screen for a given item stack. The
 * stack is encoded with the item stack stream codec, which needs the registry-aware buffer. INFO
 * routes decoded payloads to ClientPayloadListener.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record ClientboundLogBookOpenPayload(ItemStack stack) implements PacketPayload {

	/**
	 * Assigned in the static block after TYPE and STREAM_CODEC exist, following textual static
	 * initialization order.
	 */
	public static final Info<ClientboundLogBookOpenPayload> INFO;
    public static final CustomPacketPayload.Type<ClientboundLogBookOpenPayload> TYPE = new CustomPacketPayload.Type<>(Aquamirae.id("log_book_open"));
    /**
     * The only field, so the whole payload is the encoded stack, including its component data.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundLogBookOpenPayload> STREAM_CODEC = StreamCodec.composite(
            ItemStack.STREAM_CODEC, ClientboundLogBookOpenPayload::stack,
            ClientboundLogBookOpenPayload::new
    );

    @Override
    public Info<ClientboundLogBookOpenPayload> info() {
        return INFO;
    }

    private static void handle(Player player, ClientboundLogBookOpenPayload payload) {
        ClientPayloadListener.handleLogBookOpen(player, payload);
    }

    static {
        // Casts the untyped callback arguments back before forwarding.
        INFO = new Info<>(ClientboundLogBookOpenPayload.class, TYPE, STREAM_CODEC, (player, payload) -> handle((Player) player, (ClientboundLogBookOpenPayload) payload));
    }
}
