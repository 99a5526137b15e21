/*
 * Computes an ability value from the DEPTHS_FURY attribute that self reports, with both ends read
 * from two Configurable settings each time it is called.
 */
package dev.midelix.aquamirae.common.ability.variable;

import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.fragmentum.api.config.Configurable;

import net.minecraft.class_1309;
import net.minecraft.class_3532;

public record ConfigDepthsFuryVariable(
        Configurable<Double> minValue,
        Configurable<Double> maxValue
) implements Variable {

    @Override
    public float baseValue() {
        // Ignores the attribute entirely and always reports the configured minimum.
        return minValue.get().floatValue();
    }

    @Override
    public float compute(class_1309 self) {
        // An attribute value of 1 gives an offset of 0 and 1.5 gives 0.5; that offset and the
        // configured min and max are then passed to class_3532.method_16439.
        var depthsFury = (float) self.method_45325(AquamiraeAttributes.DEPTHS_FURY.holder()) - 1f;
        return class_3532.method_16439(depthsFury, minValue.get().floatValue(), maxValue.get().floatValue());
    }
}
