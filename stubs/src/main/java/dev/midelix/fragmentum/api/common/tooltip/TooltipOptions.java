// Stand-in for the fragmentum library's TooltipOptions: how Tooltips lays text out in lines (the
// longest line in characters, the style, a prefix before each line, a processor applied to the
// text). Written from its callers: the presets DESCRIPTION and LORE, and the builder.
package dev.midelix.fragmentum.api.common.tooltip;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;

public final class TooltipOptions {
    public static final Companion Companion = new Companion();

    private final int maxLineLength;
    private final Style defaultStyle;
    private final String defaultPrefix;
    private final UnaryOperator<String> processor;

    private TooltipOptions(int maxLineLength, Style defaultStyle, String defaultPrefix, UnaryOperator<String> processor) {
        this.maxLineLength = maxLineLength;
        this.defaultStyle = defaultStyle;
        this.defaultPrefix = defaultPrefix;
        this.processor = processor;
    }

    public int getMaxLineLength() {
        return maxLineLength;
    }

    public Style getDefaultStyle() {
        return defaultStyle;
    }

    public String getDefaultPrefix() {
        return defaultPrefix;
    }

    public UnaryOperator<String> getProcessor() {
        return processor;
    }

    public static final class Companion {
        private static final TooltipOptions DESCRIPTION = new Builder().withDefaultStyle(Style.EMPTY.withColor(ChatFormatting.GRAY)).withDefaultPrefix(" ").build();
        private static final TooltipOptions LORE = new Builder().withDefaultStyle(Style.EMPTY.withColor(ChatFormatting.DARK_PURPLE).withItalic(true)).build();

        public TooltipOptions getDESCRIPTION() {
            return DESCRIPTION;
        }

        public TooltipOptions getLORE() {
            return LORE;
        }

        public Builder builder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private int maxLineLength = 40;
        private Style defaultStyle = Style.EMPTY;
        private String defaultPrefix = "";
        private UnaryOperator<String> processor = UnaryOperator.identity();

        public Builder withMaxLineLength(int maxLineLength) {
            this.maxLineLength = maxLineLength;
            return this;
        }

        public Builder withDefaultStyle(Style defaultStyle) {
            this.defaultStyle = defaultStyle;
            return this;
        }

        public Builder withDefaultPrefix(String defaultPrefix) {
            this.defaultPrefix = defaultPrefix;
            return this;
        }

        public Builder withProcessor(UnaryOperator<String> processor) {
            this.processor = processor;
            return this;
        }

        public TooltipOptions build() {
            return new TooltipOptions(maxLineLength, defaultStyle, defaultPrefix, processor);
        }
    }
}
