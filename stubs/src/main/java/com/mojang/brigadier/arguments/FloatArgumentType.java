// Stand-in for Brigadier's FloatArgumentType: a float argument within optional bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float min) {
        return floatArg(min, Float.MAX_VALUE);
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        final var start = reader.getCursor();
        final var value = reader.readFloat();
        final var problem = value < minimum ? "less than " + minimum : value > maximum ? "more than " + maximum : null;
        if (problem == null) return value;
        reader.setCursor(start);
        throw new CommandSyntaxException(new LiteralMessage("Float must not be " + problem + ", found " + value));
    }
}
