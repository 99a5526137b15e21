/*
 * Combines two resolvers, and the first one acts as a gate. If the first reports zero or fewer
 * pieces, the result is 0 whatever the second reports. Otherwise the two counts are added.
 */
package dev.midelix.aquamirae.common.ability;

import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.api.common.ability.resolver.AbilitySetResolver;
import dev.midelix.aquamirae.api.common.ability.resolver.CompositeAbilitySetResolver;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record CompositeAbilitySetResolverImpl(
        AbilitySetResolver firstResolver,
        AbilitySetResolver secondResolver
) implements CompositeAbilitySetResolver {

    @Override
    public int countPieces(Holder<AbilitySet> abilitySet, LivingEntity self) {
        var firstPieces = this.firstResolver.countPieces(abilitySet, self);
        // Example: first 2 and second -1 gives 2 + max(0, -1) = 2, while first -1 gives 0 without
        // asking the second resolver.
        if (firstPieces <= 0) return 0;
        return firstPieces + Math.max(0, this.secondResolver.countPieces(abilitySet, self));
    }

    @Override
    public int countPiecesForTooltip(Holder<AbilitySet> abilitySet, LivingEntity self, ItemStack stack) {
        var firstPieces = this.firstResolver.countPiecesForTooltip(abilitySet, self, stack);
        if (firstPieces <= 0) return 0;
        // The second count is not clamped here, so a negative value lowers the sum: 3 + (-1) = 2.
        return firstPieces + this.secondResolver.countPiecesForTooltip(abilitySet, self, stack);
    }
}
