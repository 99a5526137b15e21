// Stand-in for Brigadier's FloatArgumentType: a float argument with a lower bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;

    private FloatArgumentType(float minimum) {
        this.minimum = minimum;
    }

    public static FloatArgumentType floatArg(float min) {
        return new FloatArgumentType(min);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        final var start = reader.getCursor();
        final var value = reader.readFloat();
        if (value >= minimum) return value;
        reader.setCursor(start);
        // The exception holds only this message; Brigadier's floatTooLow error also records the
        // input and cursor.
        throw new CommandSyntaxException(new LiteralMessage("Float must not be less than " + minimum + ", found " + value));
    }
}
