// Stand-in for Minecraft's Style (Mojang and SRG names): colour and formatting of text.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.class_2583;

public class Style {
    public static final class_2583 EMPTY = new class_2583(null, Set.of());

    static {
        class_2583.field_24360 = EMPTY;
    }

    private final Integer color;
    private final Set<ChatFormatting> formats;

    protected Style(Integer color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    public class_2583 withColor(int rgb) {
        return new class_2583(rgb, formats);
    }

    public class_2583 withColor(ChatFormatting format) {
        // A colourless format is applied as formatting here; Minecraft clears the colour instead.
        return format.getColor() == null ? applyFormat(format) : withColor(format.getColor());
    }

    public class_2583 withItalic(Boolean italic) {
        return with(ChatFormatting.ITALIC, italic);
    }

    private class_2583 with(ChatFormatting format, Boolean on) {
        final var set = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        // Null turns it off here; Minecraft leaves it unset, inherited from the parent.
        if (Boolean.TRUE.equals(on)) set.add(format);
        else set.remove(format);
        return new class_2583(color, set);
    }

    public class_2583 applyFormat(ChatFormatting format) {
        if (format.getColor() != null) return withColor(format.getColor());
        if (format == ChatFormatting.RESET) return class_2583.field_24360;
        return with(format, true);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Style style && Objects.equals(color, style.color) && formats.equals(style.formats);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, formats);
    }
}
