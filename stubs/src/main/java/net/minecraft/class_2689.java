// Stand-in for Minecraft's StateDefinition under its intermediary name (StateManager): the
// properties a block's states have; class_2690 collects them.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class class_2689<O, S> {
    private final O owner;
    private final List<class_2769<?>> properties;

    private class_2689(O owner, List<class_2769<?>> properties) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
    }

    /**
     * A state of the block with each property at its first value.
     */
    @SuppressWarnings("unchecked")
    public S method_11664() {
        // A new state each call; Minecraft's shares one, so == between two calls fails.
        final var values = new LinkedHashMap<class_2769<?>, Comparable<?>>();
        for (final var property : properties) values.put(property, property.method_11898().get(0));
        return (S) new class_2680((net.minecraft.world.level.block.Block) owner, values);
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }

        public class_2689<O, S> build() {
            return new class_2689<>(owner, properties);
        }
    }
}
