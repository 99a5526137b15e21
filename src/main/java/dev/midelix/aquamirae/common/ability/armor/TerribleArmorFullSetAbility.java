/*
 * Ability shared as the single SHARED instance. It gives its holder Dolphin's Grace when the
 * holder takes damage while in water or a bubble column. The amplifier comes from a
 * DepthsFuryVariable built with (1, 3, true), and the duration is a constant 6 seconds. Both are
 * looked up by the VAR_ names, which are also the keys passed to define, so the same values fill
 * the description placeholders.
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

public final class TerribleArmorFullSetAbility extends SimpleAbility implements IDamageHandler {

    public static final TerribleArmorFullSetAbility SHARED = new TerribleArmorFullSetAbility();
    public static final String VAR_AMPLIFIER = "amplifier";
    public static final String VAR_DURATION = "duration";

    private TerribleArmorFullSetAbility() {
        super(Component.translatable("ability.aquamirae.terrible_armor.full"), VariableMap.builder()
                .define(VAR_AMPLIFIER, new DepthsFuryVariable(1, 3, true), PotencyFormatter.SHARED)
                .define(VAR_DURATION, new Constant(6), DecimalFormatter.SHARED));
    }

    @Override
    public void onDamageTaken(LivingEntity self, DamageSource source) {
        // Damage taken on land, or outside a bubble column, grants nothing.
        if (!self.isInWaterOrBubble()) return;
        // The float is rounded to the nearest int. Effect amplifiers count from 0, so a computed
        // value of 1 gives level II.
        var amplifier = Math.round(this.computeVariable(VAR_AMPLIFIER, self));
        // Seconds become ticks at 20 per second, so the constant 6 gives 120 ticks.
        var duration = Math.round(20 * this.computeVariable(VAR_DURATION, self));
        self.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, duration, amplifier));
    }
}
