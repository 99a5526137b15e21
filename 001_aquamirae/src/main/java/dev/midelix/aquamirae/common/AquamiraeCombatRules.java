/*
 * Static damage hooks driven by two custom attributes and one effect: DEPTHS_RESILIENCE on the
 * victim may roll a critical multiplier and scales an amount passed in, DEPTHS_FURY on the
 * attacker scales damage, and the devouring curse makes a player lose food in place of health. The
 * DamageContext hooks change damage only through resolver.multiply, while
 * modifyArmorByDepthsResilience returns its scaled value.
 */
package dev.midelix.aquamirae.common;

import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeEffects;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class AquamiraeCombatRules {

    public static void modifyDamageByDepthsResilience(LivingEntity victim, DamageSource source, DamageContext resolver) {
        if (!(source.m_7639_() instanceof LivingEntity attacker))
            return;

        final var victimResilience = victim.m_21133_(AquamiraeAttributes.DEPTHS_RESILIENCE);
        // Chance and multiplier both pass resilience to m_144851_ with input bounds 1.0 and 2.0;
        // the chance uses outputs 0.8 and 0.0, the multiplier 3.0 and 1.0.
        final var critChance = Mth.m_144851_(victimResilience, 1.0, 2.0, 0.8, 0.0);
        // The roll uses the attacker's own random source: a value at or above critChance leaves
        // damage untouched, so only values strictly below it trigger the multiplier and the crit
        // animation.
        if (attacker.m_217043_().m_188500_() >= critChance)
            return;

        final var critMultiplier = Mth.m_144851_(victimResilience, 1.0, 2.0, 3.0, 1.0);
        resolver.multiply((float) critMultiplier);
        AbilityHelper.animateCritEffect(attacker, victim);
    }

    public static void modifyDamageByDepthsFury(LivingEntity victim, DamageSource source, DamageContext resolver) {
        if (!(source.m_7639_() instanceof LivingEntity attacker))
            return;

        final var attackerFury = attacker.m_21133_(AquamiraeAttributes.DEPTHS_FURY);
        // Fury uses the same 1.0 and 2.0 input bounds, with outputs 0.2 and 1.0 in ascending
        // order.
        final var modifier = Mth.m_144851_(attackerFury, 1.0, 2.0, 0.2, 1.0);
        resolver.multiply((float) modifier);
    }

    /**
     * source is not read; the result is amount times a factor computed from resilience with the
     * same bounds as the fury hook.
     */
    public static float modifyArmorByDepthsResilience(LivingEntity victim, DamageSource source, float amount) {
        final var victimResilience = victim.m_21133_(AquamiraeAttributes.DEPTHS_RESILIENCE);
        final var modifier = Mth.m_144851_(victimResilience, 1.0, 2.0, 0.2, 1.0);
        return amount * (float) modifier;
    }

    public static void applyDevouringCurse(LivingEntity victim, DamageSource source, DamageContext resolver) {
        // Damage of type DamageTypes.f_268441_ skips the curse and keeps its normal amount.
        if (source.m_276093_(DamageTypes.f_268441_))
            return;

        if (!(victim instanceof Player player))
            return;

        if (!player.m_21023_(AquamiraeEffects.DEVOURING_CURSE.get()))
            return;

        // The cursed player pays with hunger instead of health.
        player.m_36324_().m_38705_(Math.max(0, player.m_36324_().m_38702_() - 2));
        resolver.multiply(0.0F);
    }
}
