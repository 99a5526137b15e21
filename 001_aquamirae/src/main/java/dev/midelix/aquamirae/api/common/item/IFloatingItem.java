/*
 * Per-stack floating check that answers false unless an item overrides it.
 */
package dev.midelix.aquamirae.api.common.item;

import net.minecraft.world.item.ItemStack;

public interface IFloatingItem {

    default boolean isFloating(ItemStack stack) {
        return false;
    }

}
