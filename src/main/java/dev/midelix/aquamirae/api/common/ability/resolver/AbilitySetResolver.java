package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.api.common.ability.AbilitySet;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Counts how many pieces of a set an entity carries.
 */
public interface AbilitySetResolver {

    /**
     * Returning 0 leaves every tier with a positive requirement inactive, since tiers compare with
     * >=.
     */
    int countPieces(Holder<AbilitySet> abilitySet, LivingEntity self);

    /**
     * The count the tooltip of stack shows to self.
     */
    int countPiecesForTooltip(Holder<AbilitySet> abilitySet, LivingEntity self, ItemStack stack);
}
