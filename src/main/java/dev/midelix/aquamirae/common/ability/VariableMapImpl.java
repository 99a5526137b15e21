/*
 * Holds named numeric variables, each paired with its own formatter, and fills {name} placeholders
 * in ability descriptions. The builder keeps both maps in definition order, and the constructor
 * turns them into immutable maps that keep the same order. Variables are computed again for the
 * given entity on every call, so values can change from one call to the next. Redefining a name
 * replaces both its variable and its formatter and keeps the name's first position.
 */
package dev.midelix.aquamirae.common.ability;

import com.google.common.collect.ImmutableMap;

import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.VariableFormatter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public final class VariableMapImpl implements VariableMap {

    private final ImmutableMap<String, Variable> variables;
    private final ImmutableMap<String, VariableFormatter> formatters;

    public VariableMapImpl(BuilderImpl builder) {
        this.variables = builder.buildVariables();
        this.formatters = builder.buildFormatters();
    }

    @Override
    public float computeVariable(String name, LivingEntity self) {
        // An unknown name yields 0.0F instead of throwing.
        var var = this.variables.get(name);
        return var == null ? 0.0F : var.compute(self);
    }

    @Override
    public Component formatDescription(Component description, LivingEntity self, boolean enableColors) {
        // getString flattens the component to plain text, so any styling on the original
        // description is lost and the result is a new literal.
        var result = description.getString();
        for (var entry : this.variables.entrySet()) {
            var variable = entry.getValue();
            // define always writes both maps together, so every variable key has a formatter. The
            // requireNonNull only documents that rule.
            var formatter = Objects.requireNonNull(this.formatters.get(entry.getKey()));
            var value = variable.compute(self);
            var formattedValue = formatter.format(value);
            if (enableColors) {
                // With colours on, the formatted text is wrapped according to the classification
                // of the raw value, not of the formatted string.
                formattedValue = variable.classify(value).wrap(formattedValue);
            }
            // Every occurrence of the placeholder is replaced. For example, if a formatter turns 6
            // into "6", then "Lasts {duration} s" becomes "Lasts 6 s". Placeholders with no
            // defined variable stay as literal text.
            result = result.replace("{" + entry.getKey() + "}", formattedValue);
        }
        return Component.literal(result);
    }

    public static class BuilderImpl implements Builder {

        private final Map<String, Variable> variables = new LinkedHashMap<>();
        private final Map<String, VariableFormatter> formatters = new LinkedHashMap<>();

        @Override
        public Builder define(String name, Variable var, VariableFormatter formatter) {
            // A repeated name overwrites the earlier entries, and LinkedHashMap keeps that name's
            // original position.
            this.variables.put(name, var);
            this.formatters.put(name, formatter);
            return this;
        }

        @Override
        public VariableMap build() {
            return new VariableMapImpl(this);
        }

        private ImmutableMap<String, Variable> buildVariables() {
            // Guava's ImmutableMap rejects null keys and values, so a null variable passed to
            // define fails here at build time with NullPointerException.
            return ImmutableMap.<String, Variable>builder()
                    .putAll(this.variables)
                    .build();
        }

        private ImmutableMap<String, VariableFormatter> buildFormatters() {
            return ImmutableMap.<String, VariableFormatter>builder()
                    .putAll(this.formatters)
                    .build();
        }
    }
}
