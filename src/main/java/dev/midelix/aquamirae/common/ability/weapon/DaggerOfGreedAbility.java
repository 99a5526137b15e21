/*
 * On each hit, first decides by the victim's type whether class_1802.field_8687 is passed to
 * victim.method_5706, then separately decides whether the held stack loses one item. All three
 * chances are constants, and PercentageFormatter renders them as percentages, for example 0.5 as
 * 50%.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1543;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3988;

public final class DaggerOfGreedAbility extends SimpleAbility implements IDamageHandler {

    /**
     * This is the only instance, because the constructor is private; callers share it.
     */
    public static final DaggerOfGreedAbility SHARED = new DaggerOfGreedAbility();
    public static final String VAR_VILLAGER_CHANCE = "villager_chance";
    public static final String VAR_PILLAGER_CHANCE = "pillager_chance";
    public static final String VAR_BREAK_CHANCE = "break_chance";

    private DaggerOfGreedAbility() {
        super(
                class_2561.method_43471("ability.aquamirae.dagger_of_greed"),
                VariableMap.builder()
                        .define(VAR_VILLAGER_CHANCE, new Constant(0.5f), PercentageFormatter.SHARED)
                        .define(VAR_PILLAGER_CHANCE, new Constant(1.0f), PercentageFormatter.SHARED)
                        .define(VAR_BREAK_CHANCE, new Constant(0.01f), PercentageFormatter.SHARED)
        );
    }

    @Override
    public void onDamageDealt(class_1309 self, class_1309 victim, class_1282 source) {
        // The draw from self.method_59922().method_43057() is compared with the type-based chance,
        // so a chance of 1.0 passes for any draw below 1.
        if (self.method_59922().method_43057() < computeEmeraldChance(self, victim))
            victim.method_5706(class_1802.field_8687);
        // This is a second, independent draw, so a hit can both drop the item and break the
        // dagger, with a default break chance of 0.01.
        if (self.method_59922().method_43057() < computeVariable(VAR_BREAK_CHANCE, self)) {
            // method_20235 receives the item read from the stack before method_7934(1) takes one
            // away, so it still sees the stack as it was before the decrement.
            self.method_20235(self.method_6047().method_7909(), class_1304.field_6173);
            self.method_6047().method_7934(1);
        }
    }

    /**
     * class_3988 is tested before class_1543, so a victim that is an instance of both gets the
     * villager chance of 0.5.
     */
    private float computeEmeraldChance(class_1309 self, class_1309 victim) {
        if (victim instanceof class_3988)
            return computeVariable(VAR_VILLAGER_CHANCE, self);
        if (victim instanceof class_1543)
            return computeVariable(VAR_PILLAGER_CHANCE, self);
        // Victims of neither type get 0, so the comparison can only pass for a negative draw.
        return 0f;
    }
}
