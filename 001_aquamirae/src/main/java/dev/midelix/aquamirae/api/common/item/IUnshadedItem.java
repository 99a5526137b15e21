/*
 * Per-stack unshaded check that answers false unless an item overrides it.
 */
package dev.midelix.aquamirae.api.common.item;

import net.minecraft.world.item.ItemStack;

public interface IUnshadedItem {

    default boolean isUnshaded(ItemStack stack) {
        return false;
    }

}
