/*
 * AbilityResolver driven by an entity predicate; create wraps the predicate in a new
 * SingleResolverImpl on each call.
 */
package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.common.ability.SingleResolverImpl;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public interface SingleResolver extends AbilityResolver {

    static SingleResolver create(Predicate<LivingEntity> predicate) {
        return new SingleResolverImpl(predicate);
    }

}
