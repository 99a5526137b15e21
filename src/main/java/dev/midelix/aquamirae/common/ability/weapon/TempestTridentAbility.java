/*
 * Raises outgoing damage while the wielder is under water, scaling with how far the wielder's
 * block position sits below the world's sea level and capped at a maximum. The bonus variable
 * turns depth into a percentage, and modifyOutgoingDamage turns that percentage into a damage
 * multiplier.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.common.hook.DamageContext;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public final class TempestTridentAbility extends SimpleAbility implements IDamageHandler {

    public static final TempestTridentAbility SHARED = new TempestTridentAbility();
    public static final String VAR_BONUS = "bonus";
    public static final String VAR_DURATION = "duration";
    public static final String VAR_SHOCK_DURATION = "shock_duration";

    /**
     * The variables are fixed constants, not config values, so every wielder computes the same
     * numbers.
     */
    private TempestTridentAbility() {
        super(Component.translatable("ability.aquamirae.tempest_trident"), VariableMap.builder()
                .define(VAR_BONUS, new BonusVariable(new Constant(0.02f), new Constant(2.0f)), PercentageFormatter.SHARED)
                .define(VAR_DURATION, new Constant(20f), DecimalFormatter.SHARED)
                .define(VAR_SHOCK_DURATION, new Constant(1f), DecimalFormatter.SHARED));
    }

    @Override
    public void modifyOutgoingDamage(LivingEntity self, LivingEntity victim, DamageContext damage) {
        if (!self.isUnderWater()) return;
        // A bonus of 0.6 becomes a multiplier of 1.6; at the cap of 2.0 the hit deals three times
        // its damage.
        damage.multiply(1f + computeVariable(VAR_BONUS, self));
    }

    private record BonusVariable(Variable perBlock, Variable maxBonus) implements Variable {

        @Override
        public float baseValue() {
            // The bonus has no fixed value; it comes only from compute with a wielder's position.
            return 0;
        }

        @Override
        public float compute(LivingEntity self) {
            // Depth is sea level minus the block Y, floored at 0 so positions above sea level give
            // no bonus; with sea level 63 and Y 33 the depth is 30.
            final var depth = Math.max(0, self.level().getSeaLevel() - self.blockPosition().getY());
            // 30 blocks times 0.02 gives 0.6, and the 2.0 cap is reached at 100 blocks down.
            return Math.min(depth * perBlock.compute(self), maxBonus.compute(self));
        }
    }
}
