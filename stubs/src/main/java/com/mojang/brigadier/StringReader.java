// Stand-in for Brigadier's StringReader: a cursor over a command line that reads words, strings and numbers.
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

    public char read() {
        return string.charAt(cursor++);
    }

    public void skip() {
        cursor++;
    }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) skip();
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    /** Reads letters, digits and {@code _ - . +}; returns "" when none follow. */
    public String readUnquotedString() {
        final var start = cursor;
        while (canRead() && isUnquotedChar(peek())) skip();
        return string.substring(start, cursor);
    }

    /** Reads a string in double or single quotes (with {@code \} escapes), or else an unquoted one. */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || (peek() != '"' && peek() != '\'')) return readUnquotedString();
        final var start = cursor;
        final var quote = read();
        final var result = new StringBuilder();
        while (canRead()) {
            final var c = read();
            if (c == quote) return result.toString();
            if (c == '\\') {
                if (!canRead() || (peek() != quote && peek() != '\\')) {
                    throw error("Invalid escape sequence in quoted string at position " + (cursor - 1));
                }
                result.append(read());
            } else {
                result.append(c);
            }
        }
        cursor = start;
        throw error("Unclosed quoted string at position " + start);
    }

    public int readInt() throws CommandSyntaxException {
        final var start = cursor;
        final var number = readNumber();
        if (number.isEmpty()) throw error("Expected an integer at position " + start);
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Invalid integer '" + number + "'");
        }
    }

    public float readFloat() throws CommandSyntaxException {
        final var start = cursor;
        final var number = readNumber();
        if (number.isEmpty()) throw error("Expected a float at position " + start);
        try {
            final var value = Float.parseFloat(number);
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

    private static CommandSyntaxException error(String message) {
        return new CommandSyntaxException(new LiteralMessage(message));
    }
}
