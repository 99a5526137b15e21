/*
 * Lets an item report per stack whether it is unshaded; unless overridden, every stack answers
 * false.
 */
package dev.midelix.aquamirae.api.common.item;

import net.minecraft.class_1799;

public interface IUnshadedItem {

    default boolean isUnshaded(class_1799 stack) {
        return false;
    }
}
