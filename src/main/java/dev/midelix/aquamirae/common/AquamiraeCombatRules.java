/*
 * Static damage rules. Each takes the victim and the damage source, and either scales a
 * DamageContext or returns an adjusted armor amount. Depths Resilience and Depths Fury map an
 * attribute over the range 1 to 2 onto multipliers, clamped outside that range. Storm runes raise
 * or lower damage only in biomes whose base temperature is at or below zero. The Devouring Curse
 * turns a player's hit into lost food.
 */
package dev.midelix.aquamirae.common;

import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeEffects;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class AquamiraeCombatRules {

    /**
     * Rolls a crit with the attacker's random source. At resilience 1 or less there is an 80%
     * chance of ×3, at 1.5 a 40% chance of ×2, and at 2 or more no crit.
     */
    public static void modifyDamageByDepthsResilience(LivingEntity victim, DamageSource source, DamageContext context) {
        if (!(source.getEntity() instanceof LivingEntity attacker))
            return;

        var victimResilience = victim.getAttributeValue(AquamiraeAttributes.DEPTHS_RESILIENCE.holder());
        var critChance = Mth.clampedMap(victimResilience, 1.0, 2.0, 0.8, 0.0);
        if (attacker.getRandom().nextDouble() >= critChance) return;

        var critMultiplier = Mth.clampedMap(victimResilience, 1.0, 2.0, 3.0, 1.0);
        context.multiply((float) critMultiplier);
        AbilityHelper.animateCritEffect(attacker, victim);
    }

    /**
     * Armor is scaled by 0.2 at resilience 1, rising linearly to full at 2. For example, 10 armor
     * at resilience 1.5 becomes 6.
     */
    public static float modifyArmorByDepthsResilience(LivingEntity victim, DamageSource source, float amount) {
        var victimResilience = victim.getAttributeValue(AquamiraeAttributes.DEPTHS_RESILIENCE.holder());
        var modifier = Mth.clampedMap(victimResilience, 1.0, 2.0, 0.2, 1.0);
        return amount * (float) modifier;
    }

    /**
     * The same curve applies to the attacker's fury: damage ×0.2 at 1, ×0.6 at 1.5, and unchanged
     * at 2 or more.
     */
    public static void modifyDamageByDepthsFury(LivingEntity victim, DamageSource source, DamageContext context) {
        if (!(source.getEntity() instanceof LivingEntity attacker))
            return;

        var attackerFury = attacker.getAttributeValue(AquamiraeAttributes.DEPTHS_FURY.holder());
        var modifier = Mth.clampedMap(attackerFury, 1.0, 2.0, 0.2, 1.0);
        context.multiply((float) modifier);
    }

    /**
     * Needs a living attacker whose main-hand item carries the storm damage component and who
     * stands in a cold biome; only then does damage get ×1.4.
     */
    public static void modifyDamageByRuneDamage(LivingEntity victim, DamageSource source, DamageContext context) {
        if (!(source.getEntity() instanceof LivingEntity attacker)) return;
        if (!attacker.getMainHandItem().has(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE)) return;
        if (!isInColdBiome(attacker)) return;
        context.multiply(1.4F);
    }

    /**
     * Each worn piece with the protection component removes 10%, so four pieces give ×0.6.
     */
    public static void modifyDamageByRuneProtection(LivingEntity victim, DamageSource source, DamageContext context) {
        if (!isInColdBiome(victim)) return;
        context.multiply(1.0F - getTotalRuneProtection(victim));
    }

    public static void applyDevouringCurse(LivingEntity victim, DamageSource source, DamageContext context) {
        // Starvation damage passes through untouched.
        if (source.is(DamageTypes.STARVE)) return;
        if (!(victim instanceof Player player)) return;
        if (!player.hasEffect(AquamiraeEffects.DEVOURING_CURSE.holder())) return;
        // Damage is paid with food instead of health
        player.getFoodData().setFoodLevel(Math.max(0, player.getFoodData().getFoodLevel() - 2));
        // Each hit costs two food points, floored at zero. The hit is cancelled whatever its size,
        // even when food is already empty.
        context.multiply(0.0F);
    }

    private static float getTotalRuneProtection(LivingEntity victim) {
        return getRuneProtection(victim, EquipmentSlot.HEAD)
                + getRuneProtection(victim, EquipmentSlot.CHEST)
                + getRuneProtection(victim, EquipmentSlot.LEGS)
                + getRuneProtection(victim, EquipmentSlot.FEET);
    }

    private static float getRuneProtection(LivingEntity victim, EquipmentSlot slot) {
        return victim.getItemBySlot(slot).has(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION) ? 0.10F : 0;
    }

    /**
     * A biome counts as cold when its base temperature is 0 or below. This uses the biome's base
     * value, not the temperature adjusted for the position.
     */
    private static boolean isInColdBiome(LivingEntity entity) {
        return entity.level()
                .getBiome(entity.blockPosition())
                .value()
                .getBaseTemperature() <= 0.0F;
    }

}
