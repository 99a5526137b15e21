// Stand-in for Brigadier's StringArgumentType: a string argument as one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringArgumentType implements ArgumentType<String> {
    private static final SimpleCommandExceptionType EXPECTED_STRING =
            new SimpleCommandExceptionType(new LiteralMessage("Expected a string"));

    private StringArgumentType() {
    }

    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        final var value = reader.readUnquotedString();
        // An empty word throws here; Brigadier's word() returns the empty string instead of
        // failing.
        if (value.isEmpty()) throw EXPECTED_STRING.create();
        return value;
    }
}
