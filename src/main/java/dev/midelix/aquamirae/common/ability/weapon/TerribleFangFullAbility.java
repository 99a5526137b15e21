/*
 * Holds no variables and handles no damage; the base Terrible Fang ability checks whether this
 * shared instance is active to double its bonus against full-health victims.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;

import net.minecraft.network.chat.Component;

public final class TerribleFangFullAbility extends SimpleAbility {

    public static final TerribleFangFullAbility SHARED = new TerribleFangFullAbility();

    private TerribleFangFullAbility() {
        super(Component.translatable("ability.aquamirae.terrible_fang.full"), VariableMap.builder());
    }
}
