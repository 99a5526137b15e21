/*
 * A variable-free ability that holds only its translated description and is shared as the single
 * SHARED instance; the class adds no behaviour of its own.
 */
package dev.midelix.aquamirae.common.ability.armor;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;

import net.minecraft.network.chat.Component;

public final class SalvagerArmorFullSetAbility extends SimpleAbility {

    public static final SalvagerArmorFullSetAbility SHARED = new SalvagerArmorFullSetAbility();

    private SalvagerArmorFullSetAbility() {
        super(Component.translatable("ability.aquamirae.salvager_armor.full"), VariableMap.builder());
    }
}
