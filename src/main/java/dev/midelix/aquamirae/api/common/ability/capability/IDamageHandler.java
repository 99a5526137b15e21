/*
 * Callback interface for abilities that react to damage. Two hooks receive a DamageContext for
 * outgoing and incoming damage, and two report damage dealt and taken. Each overload taking class_
 * types casts its arguments and forwards to the LivingEntity and DamageSource overload, whose
 * empty defaults let an implementor override only the hooks it needs.
 */
package dev.midelix.aquamirae.api.common.ability.capability;

import dev.midelix.aquamirae.common.hook.DamageContext;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public interface IDamageHandler {

    default void modifyOutgoingDamage(class_1309 self, class_1309 victim, DamageContext damage) {
        modifyOutgoingDamage((LivingEntity) self, victim, damage);
    }

    default void modifyIncomingDamage(class_1309 self, class_1282 source, DamageContext damage) {
        modifyIncomingDamage((LivingEntity) self, (DamageSource) source, damage);
    }

    default void onDamageDealt(class_1309 self, class_1309 victim, class_1282 source) {
        onDamageDealt((LivingEntity) self, victim, (DamageSource) source);
    }

    default void onDamageTaken(class_1309 self, class_1282 source) {
        onDamageTaken((LivingEntity) self, (DamageSource) source);
    }

    default void modifyOutgoingDamage(LivingEntity self, LivingEntity victim, DamageContext damage) {
    }

    default void modifyIncomingDamage(LivingEntity self, DamageSource source, DamageContext damage) {
    }

    default void onDamageDealt(LivingEntity self, LivingEntity victim, DamageSource source) {
    }

    default void onDamageTaken(LivingEntity self, DamageSource source) {
    }
}
