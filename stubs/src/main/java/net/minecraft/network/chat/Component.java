// Stand-in for Minecraft's Component (Mojang and SRG names): chat text, literal or translated,
// with siblings appended. Its string is the literal text or the translation, arguments filled in.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import net.minecraft.class_5250;

public interface Component extends Message {

    String getContents();

    java.util.List<Component> getSiblings();

    Style getStyle();

    @Override
    default String getString() {
        final var builder = new StringBuilder(getContents());
        for (final var sibling : getSiblings()) builder.append(sibling.getString());
        return builder.toString();
    }

    static class_5250 literal(String text) {
        return class_5250.create(text, null);
    }

    static class_5250 translatable(String key, Object... args) {
        return class_5250.create(key, args);
    }

    static class_5250 empty() {
        return literal("");
    }

    /**
     * A translation is copied as a literal of its filled-in text, while the game's copy keeps the
     * key.
     */
    default class_5250 copy() {
        final var copy = class_5250.create(getContents(), null);
        getSiblings().forEach(copy::append);
        return copy.setStyle(getStyle());
    }

    static class_5250 m_237115_(String key) {
        return translatable(key);
    }
}
