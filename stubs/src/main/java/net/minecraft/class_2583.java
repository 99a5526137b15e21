// Stand-in for Minecraft's Style under its intermediary name.
package net.minecraft;

import java.util.Set;

import net.minecraft.network.chat.Style;

public class class_2583 extends Style {
    // Not final: when Style is set up first, this class is set up inside it, before EMPTY exists,
    // so Style assigns it once EMPTY does.
    public static class_2583 field_24360 = EMPTY;

    public class_2583(Integer color, Set<ChatFormatting> formats) {
        super(color, formats);
    }

    public class_2583 method_10977(ChatFormatting format) {
        return applyFormat(format);
    }

    public class_2583 method_10977(class_124 format) {
        return applyFormat(format.formatting());
    }

    /**
     * Nothing clicks the stand-in's text, so the click event is not kept.
     */
    public class_2583 method_10958(class_2558 clickEvent) {
        return this;
    }

    public class_2583 method_30938(Boolean underlined) {
        // False leaves an existing underline, where Minecraft removes it.
        return underlined ? applyFormat(ChatFormatting.UNDERLINE) : this;
    }
}
