/*
 * Optional damage callbacks for an entity. Two hooks get a DamageContext for hits dealt to a
 * victim or taken from a source, and two get only the entities or the source. Every default does
 * nothing.
 */
package dev.midelix.aquamirae.api.common.ability.capability;

import dev.midelix.aquamirae.common.hook.DamageContext;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

@SuppressWarnings("unused")
public interface IDamageHandler {

    default void modifyOutgoingDamage(LivingEntity self, LivingEntity victim, DamageContext damage) {
    }

    default void modifyIncomingDamage(LivingEntity self, DamageSource source, DamageContext damage) {
    }

    default void onDamageDealt(LivingEntity self, LivingEntity victim) {
    }

    default void onDamageTaken(LivingEntity self, DamageSource source) {
    }

}
