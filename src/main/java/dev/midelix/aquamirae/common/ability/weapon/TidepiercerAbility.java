/*
 * Raises outgoing damage while the wielder is under water, by 2% for each block the wielder stands
 * below sea level, up to a 200% cap. The per block rate and the cap are also exposed as their own
 * variables, using the same constant instances the bonus reads, so the shown values match what is
 * applied.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.common.hook.DamageContext;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public final class TidepiercerAbility extends SimpleAbility implements IDamageHandler {

    public static final TidepiercerAbility SHARED = new TidepiercerAbility();
    public static final String VAR_BONUS = "bonus";
    public static final String VAR_PER_BLOCK = "per_block";
    public static final String VAR_MAX_BONUS = "max_bonus";

    private TidepiercerAbility() {
        // Util.make runs the lambda on the new builder and returns it, letting the shared
        // constants be local variables.
        super(Component.translatable("ability.aquamirae.tidepiercer"), Util.make(VariableMap.builder(), builder -> {
            final var perBlock = new Constant(0.02f);
            final var maxBonus = new Constant(2.0f);
            builder.define(VAR_BONUS, new BonusVariable(perBlock, maxBonus), PercentageFormatter.SHARED);
            builder.define(VAR_PER_BLOCK, perBlock, PercentageFormatter.SHARED);
            builder.define(VAR_MAX_BONUS, maxBonus, PercentageFormatter.SHARED);
        }));
    }

    @Override
    public void modifyOutgoingDamage(LivingEntity self, LivingEntity victim, DamageContext damage) {
        // Out of water there is no bonus, even far below sea level.
        if (!self.isUnderWater()) return;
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
            // Blocks above sea level give depth 0; with sea level 63 and Y 13 the depth is 50.
            final var depth = Math.max(0, self.level().getSeaLevel() - self.blockPosition().getY());
            // 50 blocks times 0.02 gives 1.0, so damage doubles; beyond 100 blocks the cap keeps
            // the bonus at 2.0.
            return Math.min(depth * perBlock.compute(self), maxBonus.compute(self));
        }
    }
}
