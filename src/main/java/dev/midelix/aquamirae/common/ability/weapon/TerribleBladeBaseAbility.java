/*
 * Poisons every victim the wielder damages, with the poison's strength and length taken from
 * common config values through configurable variables. The duration variable is in seconds and the
 * amplifier is the effect's zero-based level, both computed for the wielder at each hit.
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

public final class TerribleBladeBaseAbility extends SimpleAbility implements IDamageHandler {

    public static final TerribleBladeBaseAbility SHARED = new TerribleBladeBaseAbility();
    public static final String VAR_AMPLIFIER = "amplifier";
    public static final String VAR_DURATION = "duration";

    private TerribleBladeBaseAbility() {
        super(Component.translatable("ability.aquamirae.terrible_blade.base"), VariableMap.builder()
                .define(VAR_AMPLIFIER, new ConfigurableVariable(CommonConfig.TERRIBLE_BLADE_POISON_AMPLIFIER), PotencyFormatter.SHARED)
                .define(VAR_DURATION, new ConfigurableVariable(CommonConfig.TERRIBLE_BLADE_POISON_DURATION), DecimalFormatter.SHARED));
    }

    @Override
    public void onDamageDealt(LivingEntity self, LivingEntity victim, DamageSource source) {
        // A new poison instance is added on each hit, so how it combines with poison the victim
        // already has follows the game's addEffect rules.
        victim.addEffect(new MobEffectInstance(MobEffects.POISON,
                Math.round(20 * computeVariable(VAR_DURATION, self)),
                Math.round(computeVariable(VAR_AMPLIFIER, self))));
    }
}
