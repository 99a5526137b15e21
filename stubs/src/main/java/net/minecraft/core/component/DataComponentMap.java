// Stand-in for Minecraft's DataComponentMap (Mojang names, 1.21): the components a stack carries.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public interface DataComponentMap extends Iterable<TypedDataComponent<?>> {

    /**
     * The components of the first map with those of the second put over them.
     */
    static DataComponentMap composite(DataComponentMap first, DataComponentMap second) {
        final var builder = builder();
        for (final var component : first) builder.values.put(component.type(), component.value());
        for (final var component : second) builder.values.put(component.type(), component.value());
        return builder.build();
    }

    static Builder builder() {
        return new Builder();
    }

    final class Builder {
        private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            values.put(type, value);
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public DataComponentMap build() {
            // A null value throws here; the game's builder drops that type instead.
            final var copy = Map.copyOf(values);
            return () -> copy.entrySet().stream().<TypedDataComponent<?>>map(entry -> new TypedDataComponent(entry.getKey(), entry.getValue())).iterator();
        }
    }
}
