/*
 * Uses the same formula as DepthsFuryVariable but reads DEPTHS_RESILIENCE: baseValue plus maxBonus
 * times (attribute − 1).
 */
package dev.midelix.aquamirae.common.ability.variable;

import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;

import net.minecraft.class_1309;

public record DepthsResilienceVariable(
        float baseValue,
        float maxBonus
) implements Variable {

    @Override
    public float compute(class_1309 self) {
        var multiplier = (float) self.method_45325(AquamiraeAttributes.DEPTHS_RESILIENCE.holder()) - 1f;
        // An attribute of 2 adds the full maxBonus, and a value below 1 pulls the result under
        // baseValue.
        return baseValue() + maxBonus() * multiplier;
    }
}
