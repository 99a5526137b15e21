/*
 * Gives each hit a random chance to crit, multiplying damage by a bonus and playing the crit
 * animation. The chance is a configured value, while the crit bonus comes from a depths-fury
 * variable bounded by configured minimum and maximum crit bonuses; both are computed for the
 * wielder.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.common.ability.variable.ConfigDepthsFuryVariable;
import dev.midelix.aquamirae.common.ability.variable.ConfigurableVariable;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.common.hook.DamageContext;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public final class TerribleCleaverFullAbility extends SimpleAbility implements IDamageHandler {

    public static final TerribleCleaverFullAbility SHARED = new TerribleCleaverFullAbility();
    public static final String VAR_CHANCE = "chance";
    public static final String VAR_BONUS = "bonus";

    private TerribleCleaverFullAbility() {
        super(Component.translatable("ability.aquamirae.terrible_cleaver.full"), VariableMap.builder()
                .define(VAR_CHANCE, new ConfigurableVariable(
                        CommonConfig.TERRIBLE_CLEAVER_CRIT_CHANCE),
                        PercentageFormatter.SHARED)
                .define(VAR_BONUS, new ConfigDepthsFuryVariable(
                        CommonConfig.TERRIBLE_CLEAVER_MIN_CRIT_BONUS,
                        CommonConfig.TERRIBLE_CLEAVER_MAX_CRIT_BONUS),
                        PercentageFormatter.SHARED));
    }

    @Override
    public void modifyOutgoingDamage(LivingEntity self, LivingEntity victim, DamageContext damage) {
        // nextFloat falls in [0, 1), so a chance of 0.2 crits on about one hit in five, a chance
        // of 0 never crits, and a chance of 1 or more always does.
        if (self.getRandom().nextFloat() >= computeVariable(VAR_CHANCE, self)) return;
        // A crit bonus of 0.5 makes the damage 1.5 times; the bonus is only computed once the roll
        // succeeds.
        damage.multiply(1f + computeVariable(VAR_BONUS, self));
        // The animation runs only on a successful roll, after the damage change.
        AbilityHelper.animateCritEffect(self, victim);
    }
}
