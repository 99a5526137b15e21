// Stand-in for YACL's Option: one value on a config screen, bound to where it is kept. An edit
// stays pending until the screen saves it.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.impl.OptionImpl;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public interface Option<T> {

    Component name();

    Controller<T> controller();

    Binding<T> binding();

    T pendingValue();

    void requestSet(T value);

    /**
     * Writes the pending value through the binding, if it differs from the bound one.
     */
    boolean applyValue();

    static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    final class Builder<T> {
        private Component name;
        private Binding<T> binding;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            return this;
        }

        public Builder<T> binding(Binding<T> binding) {
            this.binding = binding;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        /**
         * Nothing is checked here; YACL's builder throws without a name, binding or controller.
         */
        public Option<T> build() {
            return new OptionImpl<>(name, binding, controller);
        }
    }
}
