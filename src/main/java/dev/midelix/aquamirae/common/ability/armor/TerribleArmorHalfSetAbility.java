/*
 * Ability shared as the single SHARED instance. When the holder is damaged by a living direct
 * attacker, it poisons that attacker. The amplifier comes from a DepthsFuryVariable built with (0,
 * 2, true), and the duration is a constant 4 seconds. Both are looked up by the VAR_ names used as
 * keys in define.
 */
package dev.midelix.aquamirae.common.ability.armor;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PotencyFormatter;
import dev.midelix.aquamirae.common.ability.variable.DepthsFuryVariable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public final class TerribleArmorHalfSetAbility extends SimpleAbility implements IDamageHandler {

    public static final TerribleArmorHalfSetAbility SHARED = new TerribleArmorHalfSetAbility();
    public static final String VAR_AMPLIFIER = "amplifier";
    public static final String VAR_DURATION = "duration";

    private TerribleArmorHalfSetAbility() {
        super(Component.translatable("ability.aquamirae.terrible_armor.half"), VariableMap.builder()
                .define(VAR_AMPLIFIER, new DepthsFuryVariable(0, 2, true), PotencyFormatter.SHARED)
                .define(VAR_DURATION, new Constant(4), DecimalFormatter.SHARED));
    }

    @Override
    public void onDamageTaken(LivingEntity self, DamageSource source) {
        // getDirectEntity is the projectile itself for ranged hits, so arrows and similar
        // projectiles poison no one. Damage with no entity, such as falling, is ignored too.
        if (!(source.getDirectEntity() instanceof LivingEntity attacker)) return;
        // Rounded to the nearest int; an amplifier of 0 gives Poison I.
        var amplifier = Math.round(this.computeVariable(VAR_AMPLIFIER, self));
        // 4 seconds times 20 ticks per second gives 80 ticks.
        var duration = Math.round(20 * this.computeVariable(VAR_DURATION, self));
        attacker.addEffect(new MobEffectInstance(MobEffects.POISON, duration, amplifier));
    }
}
