// Stand-in for Brigadier's IntegerArgumentType: an integer argument within optional bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static IntegerArgumentType integer(int min) {
        return integer(min, Integer.MAX_VALUE);
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        final var start = reader.getCursor();
        final var value = reader.readInt();
        final var problem = value < minimum ? "less than " + minimum : value > maximum ? "more than " + maximum : null;
        if (problem == null) return value;
        reader.setCursor(start);
        throw new CommandSyntaxException(new LiteralMessage("Integer must not be " + problem + ", found " + value));
    }
}
