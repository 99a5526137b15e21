// Stand-in for Minecraft's Font (Mojang and SRG names): measures and wraps text as if every
// character were 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public int width(String text) {
        return text.replaceAll("\u00a7.", "").length() * CHAR_WIDTH;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    /**
     * Breaks the text into lines no wider than maxWidth, at spaces where it can, and at line
     * breaks always.
     */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        final var lines = new ArrayList<FormattedCharSequence>();
        final var perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        for (final var paragraph : text.getString().split("\n", -1)) {
            var line = new StringBuilder();
            for (final var word : paragraph.split(" ")) {
                // A word longer than a line stays whole on a line of its own here, where the
                // game's Font breaks it between characters.
                if (line.length() > 0 && line.length() + 1 + word.length() > perLine) {
                    // Each line takes only the root component's style, so parts styled
                    // differently, such as a sibling with a click event, lose their style, unlike
                    // in the game.
                    lines.add(new FormattedCharSequence(line.toString(), text.getStyle()));
                    line = new StringBuilder();
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(new FormattedCharSequence(line.toString(), text.getStyle()));
        }
        return lines;
    }

    public StringSplitter getSplitter() {
        return new StringSplitter();
    }

    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        return split(text, maxWidth);
    }

    public StringSplitter m_92865_() {
        return getSplitter();
    }

    public static class StringSplitter {

        public Style componentStyleAtWidth(FormattedCharSequence line, int x) {
            return x >= 0 && x < line.text().length() * CHAR_WIDTH ? line.style() : null;
        }

        public Style m_92338_(FormattedCharSequence line, int x) {
            return componentStyleAtWidth(line, x);
        }
    }
}
