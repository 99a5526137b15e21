// Stand-in for YACL's OptionImpl: an option's pending value over its binding, and its controller.
package dev.isxander.yacl3.impl;

import dev.isxander.yacl3.api.Binding;
import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.Objects;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class OptionImpl<T> implements Option<T> {
    private final Component name;
    private final Binding<T> binding;
    private final Controller<T> controller;
    private T pendingValue;

    public OptionImpl(Component name, Binding<T> binding, Function<Option<T>, ControllerBuilder<T>> controller) {
        this.name = name;
        this.binding = binding;
        this.pendingValue = binding.getValue();
        // A null controller factory leaves the controller null here, while YACL's option builder
        // throws when no controller is given.
        this.controller = controller == null ? null : controller.apply(this).build();
    }

    @Override
    public Component name() {
        return name;
    }

    @Override
    public Controller<T> controller() {
        return controller;
    }

    @Override
    public Binding<T> binding() {
        return binding;
    }

    @Override
    public T pendingValue() {
        return pendingValue;
    }

    @Override
    public void requestSet(T value) {
        pendingValue = value;
    }

    @Override
    public boolean applyValue() {
        if (Objects.equals(pendingValue, binding.getValue())) return false;
        binding.setValue(pendingValue);
        return true;
    }
}
