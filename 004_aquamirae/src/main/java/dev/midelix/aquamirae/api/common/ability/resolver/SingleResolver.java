/*
 * Factory that wraps a Predicate over class_1309 in a SingleResolverImpl, exposed through the
 * AbilityResolver contract.
 */
package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.common.ability.SingleResolverImpl;

import java.util.function.Predicate;

import net.minecraft.class_1309;

public interface SingleResolver extends AbilityResolver {

    static SingleResolver create(Predicate<class_1309> condition) {
        return new SingleResolverImpl(condition);
    }
}
