/*
 * An ability value with a base, a per-entity computed form, and a comparison of an actual value
 * against the base.
 */
package dev.midelix.aquamirae.api.common.ability.variable;

import net.minecraft.class_1309;
import net.minecraft.world.entity.LivingEntity;

public interface Variable {

    float baseValue();

    /**
     * Each compute overload forwards to the other through a cast, so an implementation must
     * override one of them or the calls recurse without end.
     */
    default float compute(LivingEntity self) {
        return compute((class_1309) self);
    }

    default float compute(class_1309 self) {
        return compute((LivingEntity) self);
    }

    default boolean ignoreFraction() {
        return false;
    }

    default ValueState classify(float actualValue) {
        // With ignoreFraction set, 2.4 rounds to 2, which equals a base of 2 and gives UNCHANGED;
        // unrounded, 2.4 would give INCREASED.
        if (this.ignoreFraction()) actualValue = Math.round(actualValue);
        return actualValue < this.baseValue() ? ValueState.DECREASED : actualValue > this.baseValue() ? ValueState.INCREASED : ValueState.UNCHANGED;
    }
}
