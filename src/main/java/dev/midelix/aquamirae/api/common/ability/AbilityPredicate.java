package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

/**
 * A further condition for a tier to be active, beyond its piece count.
 */
@FunctionalInterface
public interface AbilityPredicate {

    /**
     * self is the entity whose pieces were counted; this is tested only after that count is met.
     */
    boolean test(Holder<AbilitySet> abilitySet, LivingEntity self);

    static AbilityPredicate alwaysTrue() {
        // This ignores both arguments, so a tier using it depends on its piece count alone.
        return (abilitySet, self) -> true;
    }
}
