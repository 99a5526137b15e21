/*
 * Shared AbilityCounter instances that turn a tier's required count into a translated label, drawn
 * in the style the tooltip passes in.
 */
package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.network.chat.Component;

public final class AbilityCounters {

    /**
     * Only a count of exactly 1 takes the singular key; 0, 2 or more take the plural, so 2 gives
     * ability.aquamirae.pieces with 2 as its argument.
     */
    public static final AbilityCounter PIECES = (requiredPieces, style) -> Component.translatable(
            requiredPieces == 1 ? "ability.aquamirae.piece" : "ability.aquamirae.pieces", requiredPieces).withStyle(style);

    /**
     * For sets whose resolver counts abyssal charges rather than pieces.
     */
    public static final AbilityCounter CHARGES = (requiredPieces, style) -> Component.translatable(
            "ability.aquamirae.charges", requiredPieces).withStyle(style);
}
