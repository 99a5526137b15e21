/*
 * Single callback that receives an entity and the effect instance added to it; it does nothing by
 * default.
 */
package dev.midelix.aquamirae.api.common.ability.capability;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public interface IEffectHandler {
    default void onEffectAdded(LivingEntity entity, MobEffectInstance effectInstance) {
    }
}
