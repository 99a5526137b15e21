/*
 * On each hit that leaves the victim in the method_29504 state, grants self two status effects.
 * Both use one duration and a level taken from its own variable. Each value is computed again
 * through computeVariable on every qualifying hit.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PotencyFormatter;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2561;

/**
 * On a kill, gives the wielder Absorption and Regeneration for the declared seconds. The shards
 * value is declared only.
 */
public final class DreadwakeTier3Ability extends SimpleAbility implements IDamageHandler {

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final DreadwakeTier3Ability SHARED = new DreadwakeTier3Ability();
    public static final String VAR_ABSORPTION = "absorption";
    public static final String VAR_REGENERATION = "regeneration";
    public static final String VAR_DURATION = "duration";
    public static final String VAR_SHARDS = "shards";

    private DreadwakeTier3Ability() {
        super(
                class_2561.method_43471("ability.aquamirae.dreadwake.tier_3"),
                VariableMap.builder()
                        .define(VAR_ABSORPTION, new Constant(1.0f), PotencyFormatter.SHARED)
                        .define(VAR_REGENERATION, new Constant(1.0f), PotencyFormatter.SHARED)
                        .define(VAR_DURATION, new Constant(8.0f), DecimalFormatter.SHARED)
                        .define(VAR_SHARDS, new Constant(3.0f), DecimalFormatter.SHARED)
        );
    }

    /**
     * The effects are applied through self.method_6092, so they land on the attacker, not on the
     * victim.
     */
    @Override
    public void onDamageDealt(class_1309 self, class_1309 victim, class_1282 source) {
        // Only the hit that leaves the victim dead or dying counts.
        if (!victim.method_29504()) return;
        // Seconds become ticks, and the potencies are rounded to whole levels.
        final var duration = Math.round(20 * computeVariable(VAR_DURATION, self));
        // With the default 8 seconds, duration is 160 ticks; class_1294.field_5898 gets the
        // absorption potency, where 1.0 rounds to 1.
        self.method_6092(new class_1293(class_1294.field_5898, duration, Math.round(computeVariable(VAR_ABSORPTION, self))));
        // class_1294.field_5924 reuses the same 160 ticks, so both effects last equally long, and
        // it takes its level from the regeneration variable.
        self.method_6092(new class_1293(class_1294.field_5924, duration, Math.round(computeVariable(VAR_REGENERATION, self))));
    }
}
