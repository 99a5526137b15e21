/*
 * Raises damage from the Tidepiercer when the wielder passes the method_5869 check, and the bonus
 * grows with how far below sea level the wielder stands. As in TerribleFangBase, the per-block
 * rate and the cap are Constant instances shared by BonusVariable and by their own definitions.
 * modifyOutgoingDamage multiplies damage by one plus the computed bonus.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.common.ability.Ability;
import dev.midelix.aquamirae.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.common.ability.variable.AbilityVariable;
import dev.midelix.aquamirae.common.ability.variable.Constant;
import dev.midelix.aquamirae.common.ability.variable.formatter.PercentFormatter;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_2561;

public class Tidepiercer extends Ability implements IDamageHandler {
    public static final class_2561 DESCRIPTION = class_2561.method_43471("ability.aquamirae.tidepiercer");
    public static final String VAR_BONUS = "bonus";
    public static final String VAR_PER_BLOCK = "per_block";
    public static final String VAR_MAX_BONUS = "max_bonus";

    public Tidepiercer() {
        super(DESCRIPTION, class_156.method_654(new VariableBuilder(), it -> {
            final var perBlock = new Constant(0.02f);
            final var maxBonus = new Constant(2.0f);
            it.define(VAR_BONUS, new BonusVariable(perBlock, maxBonus), PercentFormatter.INTEGER);
            it.define(VAR_PER_BLOCK, perBlock, PercentFormatter.INTEGER);
            it.define(VAR_MAX_BONUS, maxBonus, PercentFormatter.INTEGER);
        }));
    }

    @Override
    public void modifyOutgoingDamage(class_1309 self, class_1309 victim, DamageContext damage) {
        // Both checks must pass before any multiplier is applied; otherwise the damage is left
        // unchanged.
        if (!self.method_5869()) return;
        if (!self.method_6047().method_31574(AquamiraeItems.TIDEPIERCER.method_8389())) return;
        damage.multiply(1.0f + compute(VAR_BONUS, self));
    }

    private static class BonusVariable extends AbilityVariable {

        private final AbilityVariable perBlock;
        private final AbilityVariable maxBonus;

        protected BonusVariable(AbilityVariable perBlock, AbilityVariable maxBonus) {
            super(0.0f);
            this.perBlock = perBlock;
            this.maxBonus = maxBonus;
        }

        @Override
        public float compute(class_1309 holder) {
            // Depth in blocks below sea level.
            final var depth = Math.max(0, holder.method_37908().method_8615() - holder.method_24515().method_10264());
            // Example: with sea level 63 and block Y 13 the depth is 50, the bonus is 1.0 and
            // damage doubles; the 2.0 cap is reached at 100 blocks down. At or above sea level the
            // depth clamps to 0, so there is no bonus.
            return Math.min(depth * perBlock.compute(holder), maxBonus.compute(holder));
        }
    }
}
