package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/**
 * The label a tier shows for what it requires, such as "2 pieces".
 */
@FunctionalInterface
public interface AbilityCounter {

    /**
     * requiredPieces is the tier's requirement, not the count the entity carries.
     */
    Component format(int requiredPieces, Style style);
}
