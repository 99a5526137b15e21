// Stand-in for Brigadier's StringReader: a cursor over a command line that reads words and numbers.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    /** Reads letters, digits and {@code _ - . +}; returns "" when none follow. */
    public String readUnquotedString() {
        final var start = cursor;
        while (canRead() && isUnquotedChar(peek())) skip();
        return string.substring(start, cursor);
    }

    public float readFloat() throws CommandSyntaxException {
        final var start = cursor;
        final var number = readNumber();
        if (number.isEmpty()) throw error("Expected a float at position " + start);
        try {
            final var value = Float.parseFloat(number);
            // Brigadier returns whatever Float.parseFloat gives, but this stub also rejects a
            // non-finite result, such as a long digit run that overflows to Infinity, as an
            // invalid float.
            if (Float.isFinite(value)) return value;
        } catch (NumberFormatException ignored) {
            // reported below
        }
        cursor = start;
        throw error("Invalid float '" + number + "'");
    }

    private String readNumber() {
        final var start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) skip();
        return string.substring(start, cursor);
    }

    private static boolean isUnquotedChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    static CommandSyntaxException error(String message) {
        return new CommandSyntaxException(new LiteralMessage(message));
    }
}
