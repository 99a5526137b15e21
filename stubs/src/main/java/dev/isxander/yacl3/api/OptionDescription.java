// Stand-in for YACL's OptionDescription: the text shown for the option under the mouse. The
// stand-in draws nothing, so the options do not keep it.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public record OptionDescription(Component text) {

    public static OptionDescription of(Component text) {
        return new OptionDescription(text);
    }
}
