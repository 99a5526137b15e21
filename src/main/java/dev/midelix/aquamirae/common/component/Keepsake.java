/*
 * Holds an owner name and acts as its own tooltip image, returning itself when asked for one. Both
 * codecs store just the owner string.
 */
package dev.midelix.aquamirae.common.component;

import com.mojang.serialization.Codec;

import dev.midelix.aquamirae.api.common.TooltipImageProvider;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public record Keepsake(String owner) implements TooltipComponent, TooltipImageProvider {

    /**
     * Ignores the stack: the record itself is the tooltip data.
     */
    @Override
    public TooltipComponent getTooltipImage(ItemStack stack) {
        return this;
    }

    @Override
    public int priority() {
        // Fixed for every instance, whatever the owner.
        return 100;
    }

    /**
     * Serialized as a bare string rather than an object with a named field.
     */
    public static final Codec<Keepsake> CODEC = Codec.STRING.xmap(
            Keepsake::new, Keepsake::owner);

    public static final StreamCodec<RegistryFriendlyByteBuf, Keepsake> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, Keepsake::owner,
            Keepsake::new);
}
