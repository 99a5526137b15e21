// Stand-in for Minecraft's Style under its intermediary name.
package net.minecraft;

import java.util.Set;

import net.minecraft.network.chat.Style;

public class class_2583 extends Style {
    public static final class_2583 field_24360 = new class_2583(null, Set.of());
    public static final class_2583 EMPTY = field_24360;

    public class_2583(Integer color, Set<ChatFormatting> formats) {
        super(color, formats);
    }

    public class_2583 method_10977(ChatFormatting format) {
        return applyFormat(format);
    }

    public class_2583 method_36139(int rgb) {
        return withColor(rgb);
    }

    public class_2583 method_10982(Boolean bold) {
        return withBold(bold);
    }

    public class_2583 method_10978(Boolean italic) {
        return withItalic(italic);
    }
}
