// Stand-in for Brigadier's StringArgumentType: a string argument as one word, a (quotable) string, or the
// rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringArgumentType implements ArgumentType<String> {
    private static final SimpleCommandExceptionType EXPECTED_STRING =
            new SimpleCommandExceptionType(new LiteralMessage("Expected a string"));

    private enum Kind { WORD, STRING, GREEDY }

    private final Kind kind;

    private StringArgumentType(Kind kind) {
        this.kind = kind;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(Kind.WORD);
    }

    public static StringArgumentType string() {
        return new StringArgumentType(Kind.STRING);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(Kind.GREEDY);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        final var quoted = reader.canRead() && (reader.peek() == '"' || reader.peek() == '\'');
        final var value = switch (kind) {
            case WORD -> reader.readUnquotedString();
            case STRING -> reader.readString();
            case GREEDY -> {
                final var rest = reader.getRemaining();
                reader.setCursor(reader.getString().length());
                yield rest;
            }
        };
        if (value.isEmpty() && !(kind == Kind.STRING && quoted)) throw EXPECTED_STRING.create();
        return value;
    }
}
