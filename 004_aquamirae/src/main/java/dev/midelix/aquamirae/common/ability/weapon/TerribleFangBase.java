/*
 * Adds a damage bonus to hits made while holding the Terrible Fang, and the bonus grows with how
 * much health the wielder is missing. The constructor defines three variables that share the same
 * Constant instances, so the bonus, per-heart and cap values all come from the same numbers.
 * modifyOutgoingDamage reads the bonus through compute(VAR_BONUS, self). computeMultiplier then
 * doubles it when the victim is at full health and the full set ability is active.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.common.ability.Ability;
import dev.midelix.aquamirae.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.common.ability.variable.AbilityVariable;
import dev.midelix.aquamirae.common.ability.variable.Constant;
import dev.midelix.aquamirae.common.ability.variable.formatter.PercentFormatter;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.aquamirae.registry.ability.AquamiraeAbilitySets;
import dev.midelix.aquamirae.registry.ability.AquamiraeWeaponAbilities;

import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_2561;

public class TerribleFangBase extends Ability implements IDamageHandler {
    public static final class_2561 DESCRIPTION = class_2561.method_43471("ability.aquamirae.terrible_fang.base");
    public static final String VAR_BONUS = "bonus";
    public static final String VAR_PER_HEART = "per_heart";
    public static final String VAR_MAX_BONUS = "max_bonus";

    public TerribleFangBase() {
        super(DESCRIPTION, class_156.method_654(new VariableBuilder(), it -> {
            // perHeart and maxBonus are built once and passed both to BonusVariable and to their
            // own definitions, so changing one value changes both the computed bonus and its
            // listed value.
            final var perHeart = new Constant(0.15f);
            final var maxBonus = new Constant(1.5f);
            it.define(VAR_BONUS, new BonusVariable(perHeart, maxBonus), PercentFormatter.INTEGER);
            it.define(VAR_PER_HEART, perHeart, PercentFormatter.INTEGER);
            it.define(VAR_MAX_BONUS, maxBonus, PercentFormatter.INTEGER);
        }));
    }

    @Override
    public void modifyOutgoingDamage(class_1309 self, class_1309 victim, DamageContext damage) {
        if (!self.method_6047().method_31574(AquamiraeItems.TERRIBLE_FANG.method_8389())) return;
        // Example: a wielder at 14 of 20 max health has 3 empty hearts, so the bonus is 0.45 and
        // damage is multiplied by 1.45, or by 1.9 when the multiplier is 2.
        damage.multiply(1.0f + compute(VAR_BONUS, self) * computeMultiplier(self, victim));
    }

    // The bonus is doubled against full-health victims while the full set ability is active.
    private float computeMultiplier(class_1309 self, class_1309 victim) {
        // A victim at or above max health counts as full, and any lost health keeps the multiplier
        // at 1.
        if (victim.method_6032() < victim.method_6063()) return 1.0f;
        final var fullAbility = AquamiraeWeaponAbilities.TERRIBLE_FANG_FULL;
        if (!AquamiraeAbilitySets.TERRIBLE_FANG.isActive(fullAbility, self)) return 1.0f;
        return 2.0f;
    }

    private static class BonusVariable extends AbilityVariable {

        private final AbilityVariable perHeart;
        private final AbilityVariable maxBonus;

        protected BonusVariable(AbilityVariable perHeart, AbilityVariable maxBonus) {
            super(0.0f);
            this.perHeart = perHeart;
            this.maxBonus = maxBonus;
        }

        @Override
        public float compute(class_1309 holder) {
            // One heart equals two health points.
            final var emptyHearts = (int) ((holder.method_6063() - holder.method_6032()) / 2.0f);
            // The int cast drops partial hearts, so 5 missing health counts as 2 hearts; the 1.5
            // cap is reached at 10 empty hearts, which is 20 missing health.
            return Math.min(emptyHearts * perHeart.compute(holder), maxBonus.compute(holder));
        }
    }
}
