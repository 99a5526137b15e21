/*
 * Gives the wielder regeneration when a hit leaves a poisoned victim dead or dying, pairing with
 * the base Terrible Blade ability that applies that poison. Strength and duration come from common
 * config through configurable variables, computed for the wielder at the moment of the kill.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PotencyFormatter;
import dev.midelix.aquamirae.common.ability.variable.ConfigurableVariable;
import dev.midelix.aquamirae.config.CommonConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public final class TerribleBladeFullAbility extends SimpleAbility implements IDamageHandler {

    public static final TerribleBladeFullAbility SHARED = new TerribleBladeFullAbility();
    public static final String VAR_AMPLIFIER = "amplifier";
    public static final String VAR_DURATION = "duration";

    private TerribleBladeFullAbility() {
        super(Component.translatable("ability.aquamirae.terrible_blade.full"), VariableMap.builder()
                .define(VAR_AMPLIFIER, new ConfigurableVariable(CommonConfig.TERRIBLE_BLADE_REGENERATION_AMPLIFIER), PotencyFormatter.SHARED)
                .define(VAR_DURATION, new ConfigurableVariable(CommonConfig.TERRIBLE_BLADE_REGENERATION_DURATION), DecimalFormatter.SHARED));
    }

    @Override
    public void onDamageDealt(LivingEntity self, LivingEntity victim, DamageSource source) {
        // Only a hit that leaves the victim dead or dying counts; the check sees the victim as it
        // is when this handler runs.
        if (!victim.isDeadOrDying()) return;
        // A kill on a victim without poison gives nothing.
        if (!victim.hasEffect(MobEffects.POISON)) return;
        // The effect goes on the wielder, not the victim; duration converts seconds to ticks at 20
        // per second, so 3 seconds gives 60 ticks, and the amplifier is rounded like the base
        // ability's.
        self.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
                Math.round(20 * computeVariable(VAR_DURATION, self)),
                Math.round(computeVariable(VAR_AMPLIFIER, self))));
    }
}
