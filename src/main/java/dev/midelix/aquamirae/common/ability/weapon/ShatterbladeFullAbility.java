/*
 * Adds flat damage against victims whose HEALTH_SHATTER stacks have reached
 * ShatterbladeBaseAbility's maximum, and plays class_3417.field_26979 from the victim when it
 * does. The maximum is read from the base ability for self, so the two abilities share one limit.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.AquamiraeEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3417;

public final class ShatterbladeFullAbility extends SimpleAbility implements IDamageHandler {

    public static final ShatterbladeFullAbility SHARED = new ShatterbladeFullAbility();
    public static final String VAR_BONUS = "bonus";

    private ShatterbladeFullAbility() {
        super(
                class_2561.method_43471("ability.aquamirae.shatterblade.full"),
                VariableMap.builder()
                        .define(VAR_BONUS, new Constant(4.0f), DecimalFormatter.SHARED)
        );
    }

    @Override
    public void modifyOutgoingDamage(class_1309 self, class_1309 victim, DamageContext damage) {
        var baseAbility = ShatterbladeBaseAbility.SHARED;
        // Rounding gives whole stacks; the default of 10.0 becomes 10.
        var maxStacks = Math.round(baseAbility.computeVariable(ShatterbladeBaseAbility.VAR_MAX_STACKS, self));
        // With the default maximum, only amplifier 9 counts as 10 stacks and passes this check;
        // one stack fewer adds nothing.
        if (getCurrentStacks(victim) < maxStacks) return;
        // The bonus is added to the damage rather than multiplied, so 6 damage becomes 10 with the
        // default of 4.
        damage.add(computeVariable(VAR_BONUS, self));
        victim.method_43077(class_3417.field_26979);
    }

    /**
     * This uses the same rule as the base ability's amplifier: stacks are amplifier + 1, and 0
     * when the effect is absent.
     */
    private int getCurrentStacks(class_1309 victim) {
        class_1293 effect = victim.method_6112(AquamiraeEffects.HEALTH_SHATTER.holder());
        return effect == null ? 0 : effect.method_5578() + 1;
    }
}
