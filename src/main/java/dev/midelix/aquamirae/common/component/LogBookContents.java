/*
 * Pairs a topic with a body of text. As a tooltip provider it adds only the topic, in gray; the
 * content never reaches the tooltip here. EMPTY holds empty components in both fields, and both
 * codecs carry topic and content together.
 */
package dev.midelix.aquamirae.common.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

public record LogBookContents(Component topic, Component content) implements TooltipProvider {

    @Override
    public void addToTooltip(Item.TooltipContext context, Consumer<Component> consumer, TooltipFlag isAdvanced) {
        // Copying gives a mutable component, so the gray style lands on the copy and the stored
        // topic is left unstyled.
        consumer.accept(topic.copy().withStyle(ChatFormatting.GRAY));
    }

    /**
     * Uses the shared empty component for both fields.
     */
    public static final LogBookContents EMPTY = new LogBookContents(CommonComponents.EMPTY, CommonComponents.EMPTY);
    /**
     * Both fields are required; there are no fallbacks, so a missing topic or content fails
     * decoding.
     */
    public static final Codec<LogBookContents> CODEC = RecordCodecBuilder.create(builder -> builder.group(
            ComponentSerialization.CODEC.fieldOf("topic").forGetter(LogBookContents::topic),
            ComponentSerialization.CODEC.fieldOf("content").forGetter(LogBookContents::content)
    ).apply(builder, LogBookContents::new));

    /**
     * Topic is written first and content second; reading follows the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, LogBookContents> STREAM_CODEC = StreamCodec.composite(
            ComponentSerialization.STREAM_CODEC, LogBookContents::topic,
            ComponentSerialization.STREAM_CODEC, LogBookContents::content,
            LogBookContents::new);
}
