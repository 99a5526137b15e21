/*
 * On every hit, puts ARMOR_SHATTER on the victim and steps its amplifier up by one per hit, capped
 * at VAR_MAX_STACKS − 1. The duration comes from VAR_DURATION in seconds. VAR_REDUCTION is only
 * declared here, as a 0.1 value shown by PercentageFormatter.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.registry.AquamiraeEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2561;

public final class ShatterspikeBaseAbility extends SimpleAbility implements IDamageHandler {

    public static final ShatterspikeBaseAbility SHARED = new ShatterspikeBaseAbility();
    public static final String VAR_REDUCTION = "reduction";
    public static final String VAR_DURATION = "duration";
    public static final String VAR_MAX_STACKS = "max_stacks";

    private ShatterspikeBaseAbility() {
        super(
                class_2561.method_43471("ability.aquamirae.shatterspike.base"),
                VariableMap.builder()
                        .define(VAR_REDUCTION, new Constant(0.1f), PercentageFormatter.SHARED)
                        .define(VAR_DURATION, new Constant(12.0f), DecimalFormatter.SHARED)
                        .define(VAR_MAX_STACKS, new Constant(5.0f), DecimalFormatter.SHARED)
        );
    }

    @Override
    public void onDamageDealt(class_1309 self, class_1309 victim, class_1282 source) {
        // The default of 12 seconds becomes 240 ticks, the same as the Shatterblade duration.
        var duration = Math.round(20f * computeVariable(VAR_DURATION, self));
        var amplifier = selectAmplifier(self, victim);
        victim.method_6092(new class_1293(AquamiraeEffects.ARMOR_SHATTER.holder(), duration, amplifier));
    }

    /**
     * With the default of 5 max stacks the amplifier cap is 4, so hits one through five give
     * amplifiers 0 to 4, and later hits keep it at 4.
     */
    private int selectAmplifier(class_1309 self, class_1309 victim) {
        var current = victim.method_6112(AquamiraeEffects.ARMOR_SHATTER.holder());
        var maxStacks = Math.round(computeVariable(VAR_MAX_STACKS, self)) - 1;
        // A victim without ARMOR_SHATTER starts at amplifier 0; otherwise the amplifier is its
        // current one plus 1, limited by the cap.
        return Math.min(maxStacks, current == null ? 0 : current.method_5578() + 1);
    }
}
