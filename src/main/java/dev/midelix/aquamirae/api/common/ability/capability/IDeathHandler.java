/*
 * A single callback that may veto an entity's death from a source; by default it returns false and
 * never cancels.
 */
package dev.midelix.aquamirae.api.common.ability.capability;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public interface IDeathHandler {
    default boolean cancelDeath(LivingEntity entity, DamageSource source) {
        return false;
    }
}
