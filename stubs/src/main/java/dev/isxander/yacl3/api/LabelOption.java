// Stand-in for YACL's LabelOption: a line of text among the options.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.impl.OptionImpl;

import net.minecraft.network.chat.Component;

public final class LabelOption extends OptionImpl<Component> {

    private LabelOption(Component label) {
        // Null controller here; YACL gives a label one.
        super(label, Binding.generic(label, () -> label, value -> {
        }), null);
    }

    public static LabelOption create(Component label) {
        return new LabelOption(label);
    }
}
