package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.common.ability.CompositeAbilitySetResolverImpl;

/**
 * The pieces of the second resolver added to the first's, when the first counts any.
 */
public interface CompositeAbilitySetResolver extends AbilitySetResolver {

    static CompositeAbilitySetResolver create(AbilitySetResolver firstResolver, AbilitySetResolver secondResolver) {
        // Each call builds a new resolver. The two arguments are not interchangeable, because the
        // first one gates the second.
        return new CompositeAbilitySetResolverImpl(firstResolver, secondResolver);
    }
}
