/*
 * Public API for sets of abilities. The static methods hand out every registered set and a
 * builder, and both are backed by AbilitySetImpl. A builder collects tiers, each pairing a
 * required piece count with an Ability and optionally a condition or a slot and item supplier, and
 * build produces the set. Callers then use countPieces, forEachActiveAbility and isActive to ask,
 * per entity, which abilities are in force.
 */
package dev.midelix.aquamirae.api.common.ability;

import dev.midelix.aquamirae.api.common.ability.resolver.AbilityResolver;
import dev.midelix.aquamirae.common.ability.AbilitySetImpl;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1935;
import net.minecraft.class_2960;

public interface AbilitySet {

    static Set<AbilitySet> allSets() {
        return AbilitySetImpl.allSets();
    }

    static Builder builder(class_2960 id) {
        return new AbilitySetImpl.BuilderImpl(id);
    }

    class_2960 identifier();

    List<AbilitySetTier> tiers();

    int countPieces(class_1309 entity);

    void forEachActiveAbility(class_1309 entity, Consumer<Ability> consumer);

    boolean isActive(Ability ability, class_1309 entity);

    @SuppressWarnings("unused")
    interface Builder {

        Builder resolver(AbilityResolver resolver);

        Builder addTier(int requiredPieces, Ability ability);

        Builder addTier(int requiredPieces, Ability ability, Predicate<class_1309> condition);

        Builder addVariantTier(int requiredPieces, Ability ability, class_1304 slot, Supplier<? extends class_1935> item);

        AbilitySet build();
    }
}
