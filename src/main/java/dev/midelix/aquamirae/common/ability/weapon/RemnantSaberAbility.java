/*
 * Makes damage stronger against entities in the ICE_MAZE_CREATURES tag. A player's bonus grows
 * with each such kill, up to a configured cap. The static callback adds the per-kill amount
 * through PlayerHelper, and BonusVariable reads the stored total back whenever damage is modified.
 * Every value comes from CommonConfig, so changing the config changes the numbers without
 * rebuilding the map.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Variable;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.common.ability.variable.ConfigurableVariable;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.tags.AquamiraeEntityTypeTags;
import dev.midelix.fragmentum.api.config.Configurable;

import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public final class RemnantSaberAbility extends SimpleAbility implements IDamageHandler {

    public static final RemnantSaberAbility SHARED = new RemnantSaberAbility();
    public static final String VAR_BASE_BONUS = "base_bonus";
    public static final String VAR_PER_KILL = "per_kill";
    public static final String VAR_MAX_BONUS = "max_bonus";

    private RemnantSaberAbility() {
        super(
                class_2561.method_43471("ability.aquamirae.remnant_saber"),
                class_156.method_654(VariableMap.builder(), builder -> {
                    // The single maxBonus instance serves as both the VAR_MAX_BONUS entry and the
                    // cap inside BonusVariable, so the displayed maximum and the enforced one can
                    // never differ.
                    var maxBonus = new ConfigurableVariable(CommonConfig.REMNANT_SABER_MAX_BONUS);
                    builder.define(VAR_BASE_BONUS,
                            new BonusVariable(CommonConfig.REMNANT_SABER_BASE_BONUS, maxBonus),
                            PercentageFormatter.SHARED);
                    builder.define(VAR_PER_KILL,
                            new ConfigurableVariable(CommonConfig.REMNANT_SABER_PER_KILL_BONUS),
                            PercentageFormatter.SHARED);
                    builder.define(VAR_MAX_BONUS, maxBonus, PercentageFormatter.SHARED);
                })
        );
    }

    @Override
    public void modifyOutgoingDamage(class_1309 self, class_1309 victim, DamageContext damage) {
        // When self is a CAPTAIN_CORNELIA entity, self.method_6025 is called on every hit, even
        // against victims outside the tag. It gets 40% of the victim's method_6063 value, capped
        // at 30: 50 gives 20, and 100 gives 30.
        if (self.method_5864() == AquamiraeEntityTypes.CAPTAIN_CORNELIA.get()) {
            self.method_6025(Math.min(30f, victim.method_6063() * 0.4f));
        }
        if (!victim.method_5864().method_20210(AquamiraeEntityTypeTags.ICE_MAZE_CREATURES)) return;
        // A total bonus of 0.25 multiplies the damage by 1.25.
        damage.multiply(1f + computeVariable(VAR_BASE_BONUS, self));
    }

    /**
     * This is static, not an IDamageHandler override, so it acts only where other code calls it.
     * It adds bonus only for player attackers, and only for kills on tagged victims.
     */
    public static void onDamageDealtCallback(class_1309 self, class_1309 victim) {
        if (!victim.method_29504()) return;
        if (self instanceof class_1657 player) {
            if (!victim.method_5864().method_20210(AquamiraeEntityTypeTags.ICE_MAZE_CREATURES)) return;
            var bonusPerKill = SHARED.computeVariable(VAR_PER_KILL, self);
            PlayerHelper.addRemnantSaberBonus(player, bonusPerKill);
        }
    }

    /**
     * Combines the configured base with the player's stored Remnant Saber total and caps the sum
     * at maxBonus.
     */
    private record BonusVariable(
            Configurable<Double> configValue,
            Variable maxBonus
    ) implements Variable {

        @Override
        public float baseValue() {
            // Leaves out the stored player total and always returns the raw configured base.
            return configValue.get().floatValue();
        }

        @Override
        public float compute(class_1309 self) {
            if (self instanceof class_1657 player) {
                // Example: base 0.1, stored 0.3 and max 0.5 give 0.4; with stored 0.6 the result
                // is capped at 0.5. Non-players get the base value only, without the cap.
                return Math.min(baseValue() + PlayerHelper.getRemnantSaberBonus(player), maxBonus.compute(self));
            }
            return baseValue();
        }
    }
}
