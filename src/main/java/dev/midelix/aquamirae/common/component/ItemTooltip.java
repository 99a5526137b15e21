/*
 * Describes one extra tooltip line for an item: a text component plus a position number and two
 * flags that ask for a blank line before or after it. The factory methods build a translatable
 * line from a key, with position 1 and both flags false unless given. The map codec makes position
 * and flags optional with those same defaults, while the network codec always sends all four
 * fields.
 */
package dev.midelix.aquamirae.common.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record ItemTooltip(Component content, int insertAt, boolean emptyBefore, boolean emptyAfter) {

    /**
     * Uses the same defaults the codec fills in, so a decoded entry without the optional fields
     * equals one built here.
     */
    public static ItemTooltip translate(String key) {
        return translate(key, 1, false, false);
    }

    /**
     * Same as the one-argument form, except that only the blank line after is requested.
     */
    public static ItemTooltip translateEmptyAfter(String key) {
        return translate(key, 1, false, true);
    }

    public static ItemTooltip translate(String key, int insertAt, boolean emptyBefore, boolean emptyAfter) {
        return new ItemTooltip(Component.translatable(key), insertAt, emptyBefore, emptyAfter);
    }

    /**
     * Only "content" is required, so decoding fails without it; a missing "insert_at" becomes 1
     * and missing flags become false.
     */
    public static final Codec<ItemTooltip> CODEC = RecordCodecBuilder.create(builder -> builder.group(
            ComponentSerialization.CODEC.fieldOf("content").forGetter(ItemTooltip::content),
            Codec.INT.optionalFieldOf("insert_at", 1).forGetter(ItemTooltip::insertAt),
            Codec.BOOL.optionalFieldOf("empty_before", false).forGetter(ItemTooltip::emptyBefore),
            Codec.BOOL.optionalFieldOf("empty_after", false).forGetter(ItemTooltip::emptyAfter)
    ).apply(builder, ItemTooltip::new));

    /**
     * Has no defaults: all four values are written and read in this fixed order, so both sides
     * must agree on it.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemTooltip> STREAM_CODEC = StreamCodec.composite(
            ComponentSerialization.STREAM_CODEC, ItemTooltip::content,
            ByteBufCodecs.INT, ItemTooltip::insertAt,
            ByteBufCodecs.BOOL, ItemTooltip::emptyBefore,
            ByteBufCodecs.BOOL, ItemTooltip::emptyAfter,
            ItemTooltip::new);
}
