/*
 * Scales an ability value linearly with self's DEPTHS_FURY attribute, adding maxBonus for each
 * whole point the attribute is above 1.
 */
package dev.midelix.aquamirae.common.ability.variable;

import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;

import net.minecraft.class_1309;

public record DepthsFuryVariable(
        float baseValue,
        float maxBonus,
        boolean ignoreFraction
) implements Variable {

    /**
     * The shorter constructor sets ignoreFraction to false.
     */
    public DepthsFuryVariable(float baseValue, float maxBonus) {
        this(baseValue, maxBonus, false);
    }

    @Override
    public float compute(class_1309 self) {
        var multiplier = (float) self.method_45325(AquamiraeAttributes.DEPTHS_FURY.holder()) - 1f;
        // For example, baseValue 2, maxBonus 4 and attribute 1.5 give 2 + 4 × 0.5 = 4; an
        // attribute of exactly 1 returns baseValue unchanged.
        return baseValue() + maxBonus() * multiplier;
    }
}
