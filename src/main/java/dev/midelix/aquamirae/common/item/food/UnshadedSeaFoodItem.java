/*
 * Plain sea food with no remainder or forced glint that reports itself unshaded for every stack
 * through IUnshadedItem.
 */
package dev.midelix.aquamirae.common.item.food;

import dev.midelix.aquamirae.api.common.item.IUnshadedItem;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class UnshadedSeaFoodItem extends SeaFoodItem implements IUnshadedItem {

    public UnshadedSeaFoodItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public boolean isUnshaded(class_1799 stack) {
        return true;
    }
}
