/*
 * Lets an item report per stack whether it floats; unless overridden, every stack answers false.
 */
package dev.midelix.aquamirae.api.common.item;

import net.minecraft.class_1799;

public interface IFloatingItem {

    default boolean isFloating(class_1799 stack) {
        return false;
    }
}
