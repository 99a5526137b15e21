// Stand-in for YACL's ListOptionImpl: the pending list of a list option and its entries.
package dev.isxander.yacl3.impl;

import dev.isxander.yacl3.api.Binding;
import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

import net.minecraft.network.chat.Component;

public class ListOptionImpl<T> extends OptionImpl<List<T>> implements ListOption<T> {
    private final Function<Option<T>, ControllerBuilder<T>> entryController;
    private final T initial;

    public ListOptionImpl(Component name, Binding<List<T>> binding,
                          Function<Option<T>, ControllerBuilder<T>> entryController, T initial) {
        super(name, binding, null);
        this.entryController = entryController;
        this.initial = initial;
        requestSet(new ArrayList<>(binding.getValue()));
    }

    @Override
    public List<Option<T>> options() {
        // Makes new entry options on every call, where YACL keeps the same entry objects, so
        // entries and their controllers are not the same between calls.
        return IntStream.range(0, pendingValue().size()).mapToObj(this::entry).toList();
    }

    @Override
    public Option<T> insertNewEntry() {
        pendingValue().add(initial);
        return entry(pendingValue().size() - 1);
    }

    /**
     * An entry's edit goes into the pending list at once.
     */
    private Option<T> entry(int index) {
        final List<T> list = pendingValue();
        return new OptionImpl<>(name(), Binding.generic(initial, () -> list.get(index), value -> list.set(index, value)), entryController) {
            @Override
            public void requestSet(T value) {
                super.requestSet(value);
                binding().setValue(value);
            }
        };
    }

    /**
     * The list is written as a copy.
     */
    @Override
    public boolean applyValue() {
        if (pendingValue().equals(binding().getValue())) return false;
        binding().setValue(List.copyOf(pendingValue()));
        return true;
    }
}
