package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PotencyFormatter;

import net.minecraft.class_2561;

/**
 * Declares values only. It implements no handler interface, so nothing in this class reacts to
 * combat.
 */
public final class DreadwakeTier3Ability extends SimpleAbility {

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
}
