/*
 * One tier of a set: the count that unlocks its ability, the check run while it may be active, and
 * which items' tooltips list it.
 */
package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

public interface AbilitySetTier {

    int requiredPieces();

    Ability ability();

    boolean shouldActivate(Holder<AbilitySet> abilitySet, LivingEntity self);

    boolean shouldDisplay(Item item);
}
