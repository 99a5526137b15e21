/*
 * Exposes a config-backed double as an ability Variable, reading its current value as a float on
 * every call and ignoring the entity passed to compute.
 */
package dev.midelix.aquamirae.common.ability.variable;

import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.fragmentum.config.ConfigValue;

import net.minecraft.class_1309;

public record ConfigVariable(ConfigValue<Double> configValue)
        implements Variable {

    @Override
    public float baseValue() {
        return configValue.get().floatValue();
    }

    @Override
    public float compute(class_1309 self) {
        return baseValue();
    }

}
