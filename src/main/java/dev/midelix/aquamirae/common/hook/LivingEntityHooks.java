/*
 * Static entry points that pass damage, armor, hurt, effect and death events for an entity to its
 * ability capabilities and to the combat rules. For damage, a single DamageContext is created from
 * the incoming amount and passed in turn to the victim's handlers, the attacker's handlers and
 * then the combat rules. Each rule adds to or scales that context, and the context's combined
 * result is returned. The class keeps no state of its own between calls.
 */
package dev.midelix.aquamirae.common.hook;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.capability.IDeathHandler;
import dev.midelix.aquamirae.api.common.ability.capability.IEffectHandler;
import dev.midelix.aquamirae.common.AquamiraeCombatRules;
import dev.midelix.aquamirae.common.ability.weapon.RemnantSaberAbility;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;

public final class LivingEntityHooks {

    /**
     * Flat bonuses and multipliers are stored separately, so the order of the calls below changes
     * the return value only for code that reads result() partway through.
     */
    public static float modifyDamageAmount(class_1309 victim, class_1282 source, float amount) {
        final var context = new DamageContext(amount);
        AbilityHelper.forEachCapabilityOfType(IDamageHandler.class, victim, capability ->
                capability.modifyIncomingDamage(victim, source, context));
        // Attacker handlers run only when the source's entity is a class_1309, so damage with no
        // such entity gets victim-side changes only.
        if (source.method_5529() instanceof final class_1309 attacker)
            AbilityHelper.forEachCapabilityOfType(IDamageHandler.class, attacker, capability ->
                    capability.modifyOutgoingDamage(attacker, victim, context));
        // The resilience check gets the source's entity even when it is not a class_1309, unlike
        // the attacker handlers above.
        if (AquamiraeHelper.isAffectedByDepthsResilience(source.method_5529()))
            AquamiraeCombatRules.modifyDamageByDepthsResilience(victim, source, context);
        if (AquamiraeHelper.isAffectedByDepthsFury(victim))
            AquamiraeCombatRules.modifyDamageByDepthsFury(victim, source, context);
        AquamiraeCombatRules.modifyDamageByRuneDamage(victim, source, context);
        AquamiraeCombatRules.modifyDamageByRuneProtection(victim, source, context);
        AquamiraeCombatRules.applyDevouringCurse(victim, source, context);
        return context.result();
    }

    /**
     * The armor value comes back unchanged unless the source's entity is a class_1309 that depths
     * resilience affects.
     */
    public static float modifyArmorValue(class_1309 victim, class_1282 source, float armorValue) {
        if (!(source.method_5529() instanceof final class_1309 attacker))
            return armorValue;
        if (!AquamiraeHelper.isAffectedByDepthsResilience(attacker))
            return armorValue;
        return AquamiraeCombatRules.modifyArmorByDepthsResilience(victim, source, armorValue);
    }

    public static void onHurt(class_1309 victim, class_1282 source) {
        AbilityHelper.forEachCapabilityOfType(IDamageHandler.class, victim, capability ->
                capability.onDamageTaken(victim, source));
        // The saber callback and the attacker handlers run only after the victim's handlers, and
        // only when there is a class_1309 attacker.
        if (source.method_5529() instanceof final class_1309 attacker) {
            RemnantSaberAbility.onDamageDealtCallback(attacker, victim);
            AbilityHelper.forEachCapabilityOfType(IDamageHandler.class, attacker, capability ->
                    capability.onDamageDealt(attacker, victim, source));
        }
    }

    public static void onEffectAdded(class_1309 entity, class_1293 effectInstance) {
        AbilityHelper.forEachCapabilityOfType(IEffectHandler.class, entity, capability ->
                capability.onEffectAdded(entity, effectInstance));
    }

    public static boolean cancelDeath(class_1309 entity, class_1282 source) {
        // Array holder so the lambda can record that any handler cancelled the death
        final var result = new boolean[]{false};
        AbilityHelper.forEachCapabilityOfType(IDeathHandler.class, entity, capability -> {
            // A handler that does not cancel leaves the flag as it is, so the death is cancelled
            // if at least one handler returns true. Returning here does not end the loop, so later
            // handlers are still called.
            if (!capability.cancelDeath(entity, source)) return;
            result[0] = true;
        });
        return result[0];
    }
}
