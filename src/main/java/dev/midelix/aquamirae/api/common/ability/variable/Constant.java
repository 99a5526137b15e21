/*
 * Variable whose computed value ignores the entity and always equals baseValue; the one-argument
 * constructor sets ignoreFraction to false.
 */
package dev.midelix.aquamirae.api.common.ability.variable;

import net.minecraft.world.entity.LivingEntity;

public record Constant(
        float baseValue,
        boolean ignoreFraction
) implements Variable {

    public Constant(float value) {
        this(value, false);
    }

    @Override
    public float compute(LivingEntity self) {
        return baseValue();
    }

}
