/*
 * Declares the full set ability with only a description and an empty variable set and adds no
 * damage logic of its own; TerribleFangBase checks whether it is active to double its bonus
 * against full-health victims.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.common.ability.Ability;
import dev.midelix.aquamirae.common.ability.capability.IDamageHandler;

import net.minecraft.class_2561;

public class TerribleFangFull extends Ability implements IDamageHandler {
    public static final class_2561 DESCRIPTION = class_2561.method_43471("ability.aquamirae.terrible_fang.full");

    public TerribleFangFull() {
        super(DESCRIPTION, new VariableBuilder());
    }
}
