/*
 * Tooltip data that pairs an item with an ability set to show for it.
 */
package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.class_1792;
import net.minecraft.class_5632;

public record AbilitySetTooltip(class_1792 item, AbilitySet set) implements class_5632 {
}
