// Stand-in for YACL's ConfigCategory: a tab of a config screen, with its options and groups.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;

public record ConfigCategory(Component name, List<Option<?>> options, List<OptionGroup> groups) {

    /**
     * Every option of the category, its own first, then those of its groups.
     */
    public Stream<Option<?>> allOptions() {
        return Stream.concat(options.stream(), groups.stream().flatMap(group -> group.options().stream()));
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Component name;
        private final List<Option<?>> options = new ArrayList<>();
        private final List<OptionGroup> groups = new ArrayList<>();

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        public Builder group(OptionGroup group) {
            groups.add(group);
            return this;
        }

        public ConfigCategory build() {
            // A null name is accepted here, while YACL's builder refuses it.
            return new ConfigCategory(name, List.copyOf(options), List.copyOf(groups));
        }
    }
}
