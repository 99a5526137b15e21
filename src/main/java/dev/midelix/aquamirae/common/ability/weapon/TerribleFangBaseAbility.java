/*
 * Boosts outgoing damage by a percentage that grows with the wielder's missing health, counted in
 * whole hearts and capped by a configured maximum. When the victim is at full health and the full
 * Terrible Fang ability is active for the wielder, the bonus is doubled. The per heart and max
 * values are also exposed as their own variables, sharing the same instances used inside the
 * bonus.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.common.ability.variable.ConfigurableVariable;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.AquamiraeAbilitySets;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public final class TerribleFangBaseAbility extends SimpleAbility implements IDamageHandler {

    public static final TerribleFangBaseAbility SHARED = new TerribleFangBaseAbility();
    public static final String VAR_BONUS = "bonus";
    public static final String VAR_PER_HEART = "per_heart";
    public static final String VAR_MAX_BONUS = "max_bonus";

    private TerribleFangBaseAbility() {
        super(Component.translatable("ability.aquamirae.terrible_fang.base"), Util.make(VariableMap.builder(), builder -> {
            final var perHeart = new ConfigurableVariable(CommonConfig.TERRIBLE_FANG_PER_HEART_BONUS);
            final var maxBonus = new ConfigurableVariable(CommonConfig.TERRIBLE_FANG_MAX_BONUS);
            builder.define(VAR_BONUS, new BonusVariable(perHeart, maxBonus), PercentageFormatter.SHARED);
            builder.define(VAR_PER_HEART, perHeart, PercentageFormatter.SHARED);
            builder.define(VAR_MAX_BONUS, maxBonus, PercentageFormatter.SHARED);
        }));
    }

    @Override
    public void modifyOutgoingDamage(LivingEntity self, LivingEntity victim, DamageContext damage) {
        // The doubling applies after the cap, so a capped bonus of 0.5 becomes a multiplier of 2.0
        // rather than 1.5.
        damage.multiply(1f + computeVariable(VAR_BONUS, self) * computeMultiplier(self, victim));
    }

    private float computeMultiplier(LivingEntity self, LivingEntity victim) {
        // A victim below max health gets the plain bonus.
        if (victim.getHealth() < victim.getMaxHealth()) return 1.0F;
        // Checks whether the full ability is active in the Terrible Fang ability set for the
        // wielder; without it a full-health victim gets no extra.
        if (!AbilityHelper.isActive(AquamiraeAbilitySets.TERRIBLE_FANG.holder(), TerribleFangFullAbility.SHARED, self))
            return 1.0F;
        return 2.0F;
    }

    private record BonusVariable(Variable perHeart, Variable maxBonus) implements Variable {

        @Override
        public float baseValue() {
            // The bonus has no fixed value; it comes only from compute with a wielder's health.
            return 0;
        }

        @Override
        public float compute(LivingEntity self) {
            // Missing health is halved into hearts and truncated: max 20 with health 13 leaves 7
            // missing, 3.5 hearts, counted as 3.
            final var emptyHearts = (int) ((self.getMaxHealth() - self.getHealth()) / 2f);
            // Three hearts at a per heart bonus of 0.05 give 0.15, which the configured maximum
            // then caps.
            return Math.min(emptyHearts * perHeart.compute(self), maxBonus.compute(self));
        }
    }
}
