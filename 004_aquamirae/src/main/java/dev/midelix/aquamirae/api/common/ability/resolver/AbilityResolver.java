/*
 * Defines how an AbilitySet is evaluated for a class_1309: counting the set's pieces it has, and
 * handing each active Ability to a callback.
 */
package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.api.common.ability.Ability;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;

import java.util.function.Consumer;

import net.minecraft.class_1309;

public interface AbilityResolver {

    int countPieces(AbilitySet set, class_1309 entity);
    void forEachActiveAbility(AbilitySet set, class_1309 entity, Consumer<Ability> callback);
}
