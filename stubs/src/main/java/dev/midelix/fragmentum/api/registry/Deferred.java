// Stand-in for the fragmentum library's Deferred: a registered entry, written from its callers
// (get, holder, as; passed where a Supplier is taken).
package dev.midelix.fragmentum.api.registry;

import java.util.function.Supplier;

import net.minecraft.class_6880;
import net.minecraft.core.Holder;

public class Deferred<T> implements Supplier<T> {
    private final Holder.Reference<?> holder;

    public Deferred(Holder.Reference<?> holder) {
        this.holder = holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) holder.value();
    }

    @SuppressWarnings("unchecked")
    public class_6880<T> holder() {
        return (class_6880<T>) holder;
    }

    @SuppressWarnings("unchecked")
    public <R> R as() {
        return (R) get();
    }
}
