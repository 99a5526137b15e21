// Stand-in for YACL's Binding: where an option's value is read from and written to.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Supplier;

public interface Binding<T> {

    void setValue(T value);

    T getValue();

    /**
     * The default value is dropped here, while YACL's binding returns it from defaultValue().
     */
    static <T> Binding<T> generic(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        return new Binding<>() {
            @Override
            public void setValue(T value) {
                setter.accept(value);
            }

            @Override
            public T getValue() {
                return getter.get();
            }
        };
    }
}
