/*
 * Contract that decides, for an entity and an AbilitySet, how many pieces count and which
 * abilities are active, handing each active one to a consumer.
 */
package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.api.common.ability.Ability;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

public interface AbilityResolver {

    int countPieces(AbilitySet abilitySet, LivingEntity entity);

    void forEachActiveAbility(AbilitySet abilitySet, LivingEntity entity, Consumer<Ability> action);

}
