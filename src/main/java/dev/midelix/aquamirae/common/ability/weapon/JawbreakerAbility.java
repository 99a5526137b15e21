/*
 * Declares an ability that has only a translatable name and one durability variable, 10 by
 * default, shown through DecimalFormatter. It implements no damage hooks, so any effect of that
 * number must be handled by code that reads VAR_DURABILITY.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;

import net.minecraft.class_2561;

public final class JawbreakerAbility extends SimpleAbility {

    public static final JawbreakerAbility SHARED = new JawbreakerAbility();
    public static final String VAR_DURABILITY = "durability";

    /**
     * The private constructor keeps SHARED as the only instance.
     */
    private JawbreakerAbility() {
        super(
                class_2561.method_43471("ability.aquamirae.jawbreaker"),
                VariableMap.builder()
                        .define(VAR_DURABILITY, new Constant(10.0f), DecimalFormatter.SHARED)
        );
    }
}
