/*
 * Wraps one Configurable number as an ability value that reads the config again on every call and
 * returns the same number for any entity.
 */
package dev.midelix.aquamirae.common.ability.variable;

import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.fragmentum.api.config.Configurable;

import net.minecraft.class_1309;

public record ConfigurableVariable(
        Configurable<Double> configValue
) implements Variable {

    @Override
    public float baseValue() {
        return configValue.get().floatValue();
    }

    @Override
    public float compute(class_1309 self) {
        return baseValue();
    }
}
