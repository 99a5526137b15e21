// Stand-in for the fragmentum library's Tooltips: lays a text out as tooltip lines, wrapped at
// word boundaries to the options' line length (line breaks kept), each line styled and prefixed.
package dev.midelix.fragmentum.api.common.tooltip;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class Tooltips {
    public static final Tooltips INSTANCE = new Tooltips();

    private Tooltips() {
    }

    public List<Component> process(Component text, TooltipOptions options) {
        final var lines = new ArrayList<Component>();
        for (final var paragraph : options.getProcessor().apply(text.getString()).split("\n", -1)) {
            var line = new StringBuilder();
            for (final var word : paragraph.split(" ")) {
                if (line.length() > 0 && line.length() + 1 + word.length() > options.getMaxLineLength()) {
                    lines.add(line(line, options));
                    line = new StringBuilder();
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(line(line, options));
        }
        return lines;
    }

    private static Component line(CharSequence text, TooltipOptions options) {
        return Component.literal(options.getDefaultPrefix() + text).withStyle(options.getDefaultStyle());
    }
}
