// Stand-in for Minecraft's MutableComponent (Mojang and SRG names).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.locale.Language;

public class MutableComponent implements class_2561 {
    private final String contents;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = class_2583.field_24360;

    protected MutableComponent(String contents, Object[] args) {
        this.contents = contents;
        this.args = args;
    }

    /**
     * A literal's text, or a translation (its key when the language has none) with its arguments
     * filled in.
     */
    @Override
    public String getContents() {
        if (args == null) return contents;
        final var format = Language.getInstance().getOrDefault(contents);
        if (args.length == 0) return format;
        try {
            return String.format(format, Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray());
        } catch (java.util.IllegalFormatException e) {
            return format;
        }
    }

    @Override
    public net.minecraft.class_7417 method_10851() {
        return args == null ? new net.minecraft.class_7417.Literal(contents) : new net.minecraft.class_2588(contents, args);
    }

    public Object[] getArgs() {
        return args == null ? new Object[0] : args;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public class_5250 setStyle(Style style) {
        this.style = style;
        return (class_5250) this;
    }

    public class_5250 append(Component sibling) {
        siblings.add(sibling);
        return (class_5250) this;
    }

    public class_5250 withStyle(ChatFormatting... formats) {
        var result = style;
        for (final var format : formats) result = result.applyFormat(format);
        return setStyle(result);
    }

    public class_5250 withStyle(Style style) {
        // Replaces the whole style, unlike Minecraft, where the given style is merged over the
        // current one and its unset fields keep their old values.
        return setStyle(style);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent component && contents.equals(component.contents)
                && Arrays.equals(getArgs(), component.getArgs()) && siblings.equals(component.siblings) && style.equals(component.style);
    }

    @Override
    public int hashCode() {
        return contents.hashCode();
    }

    @Override
    public String toString() {
        // Gives the plain text, unlike Minecraft, which prints a debug form with contents,
        // siblings and style.
        return getString();
    }
}
