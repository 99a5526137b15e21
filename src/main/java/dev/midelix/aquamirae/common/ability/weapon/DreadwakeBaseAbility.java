/*
 * Counts kills on the weapon itself: each hit that leaves method_29504 true on the victim adds one
 * to the ABYSSAL_CHARGES data component of self's method_6047 stack. The count lives on that
 * stack, so it moves with the item.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public final class DreadwakeBaseAbility extends SimpleAbility implements IDamageHandler {

    public static final DreadwakeBaseAbility SHARED = new DreadwakeBaseAbility();
    public static final String VAR_DURABILITY = "durability";

    private DreadwakeBaseAbility() {
        super(
                class_2561.method_43471("ability.aquamirae.dreadwake.base"),
                VariableMap.builder()
                        .define(VAR_DURABILITY, new Constant(10.0f), DecimalFormatter.SHARED)
        );
    }

    @Override
    public void onDamageDealt(class_1309 self, class_1309 victim, class_1282 source) {
        // Hits that do not leave the victim in the method_29504 state add nothing.
        if (!victim.method_29504()) return;
        class_1799 weapon = self.method_6047();
        // A stack without the component reads as 0, so the first kill writes 1 and a stack at 4
        // becomes 5.
        var currentCharges = weapon.method_57825(AquamiraeDataComponents.ABYSSAL_CHARGES, 0);
        weapon.method_57379(AquamiraeDataComponents.ABYSSAL_CHARGES, currentCharges + 1);
    }
}
