package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

/**
 * The tooltip image of an item that carries an ability set.
 */
public record AbilitySetTooltip(Holder<AbilitySet> abilitySet, ItemStack stack) implements TooltipComponent {
}
