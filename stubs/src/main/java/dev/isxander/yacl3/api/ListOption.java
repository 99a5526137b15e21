// Stand-in for YACL's ListOption: an option holding a list, each entry shown and edited by a
// controller of its own; new entries start as the initial value.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.impl.ListOptionImpl;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public interface ListOption<T> extends Option<List<T>> {

    /**
     * One option for each entry of the pending list, reading and writing that entry.
     */
    List<Option<T>> options();

    Option<T> insertNewEntry();

    static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    final class Builder<T> {
        private Component name;
        private Binding<List<T>> binding;
        private Function<Option<T>, ControllerBuilder<T>> controller;
        private T initial;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            return this;
        }

        public Builder<T> binding(Binding<List<T>> binding) {
            this.binding = binding;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Builder<T> initial(T initial) {
            this.initial = initial;
            return this;
        }

        /**
         * Nothing is checked here; YACL's builder throws without a controller or initial value.
         */
        public ListOption<T> build() {
            return new ListOptionImpl<>(name, binding, controller, initial);
        }
    }
}
