/*
 * Raises outgoing damage against victims that are below half of their method_6063 value,
 * multiplying it by 1 plus the bonus and playing the crit animation only when the bonus applies.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.common.hook.DamageContext;

import net.minecraft.class_1309;
import net.minecraft.class_2561;

public final class DreadwakeTier1Ability extends SimpleAbility implements IDamageHandler {

    public static final DreadwakeTier1Ability SHARED = new DreadwakeTier1Ability();
    public static final String VAR_BONUS = "bonus";

    private DreadwakeTier1Ability() {
        super(
                class_2561.method_43471("ability.aquamirae.dreadwake.tier_1"),
                VariableMap.builder()
                        .define(VAR_BONUS, new Constant(0.5f), PercentageFormatter.SHARED)
        );
    }

    @Override
    public void modifyOutgoingDamage(class_1309 self, class_1309 victim, DamageContext damage) {
        // With a method_6063 value of 20, a victim at 10 gets no bonus, while a victim at 9 does.
        if (victim.method_6032() >= victim.method_6063() / 2f) return;
        // The default bonus of 0.5 gives a factor of 1.5, so 8 damage becomes 12.
        damage.multiply(1f + computeVariable(VAR_BONUS, self));
        AbilityHelper.animateCritEffect(self, victim);
    }
}
