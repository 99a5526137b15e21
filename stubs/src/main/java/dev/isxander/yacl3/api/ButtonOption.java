// Stand-in for YACL's ButtonOption: a button among the options, whose action runs when pressed.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import dev.isxander.yacl3.impl.OptionImpl;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

public final class ButtonOption extends OptionImpl<BiConsumer<YACLScreen, ButtonOption>> {

    private ButtonOption(Component name, BiConsumer<YACLScreen, ButtonOption> action) {
        super(name, Binding.generic(action, () -> action, value -> {
        }), null);
    }

    public BiConsumer<YACLScreen, ButtonOption> action() {
        return pendingValue();
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Component name;
        private BiConsumer<YACLScreen, ButtonOption> action;

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * The stand-in draws nothing, so the button's text is not kept.
         */
        public Builder text(Component text) {
            return this;
        }

        /**
         * The description is dropped here, while YACL keeps it for the button.
         */
        public Builder description(OptionDescription description) {
            return this;
        }

        public Builder action(BiConsumer<YACLScreen, ButtonOption> action) {
            this.action = action;
            return this;
        }

        /**
         * Nothing checks that name and action were set; YACL's builder throws if either is
         * missing.
         */
        public ButtonOption build() {
            return new ButtonOption(name, action);
        }
    }
}
