package dev.midelix.aquamirae.api.common.ability.capability;

import dev.midelix.aquamirae.common.hook.DamageContext;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Every hook defaults to a no-op, so implementers override only what they need. Handlers are
 * reached through AbilityHelper.forEachCapabilityOfType.
 */
public interface IDamageHandler {

    default void modifyOutgoingDamage(class_1309 self, class_1309 victim, DamageContext damage) {
    }

    default void modifyIncomingDamage(class_1309 self, class_1282 source, DamageContext damage) {
    }

    default void onDamageDealt(class_1309 self, class_1309 victim) {
    }

    default void onDamageTaken(class_1309 self, class_1282 source) {
    }
}
