package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.api.common.ability.AbilitySet;

/**
 * The armor sets, as the armor pieces name them.
 */
public final class AquamiraeAbilities {
    /**
     * Each field calls get() once, when this class initializes, and keeps that value.
     */
    public static final AbilitySet TERRIBLE_ARMOR = AquamiraeAbilitySets.TERRIBLE_ARMOR.get();
    public static final AbilitySet SALVAGER_ARMOR = AquamiraeAbilitySets.SALVAGER_ARMOR.get();
    public static final AbilitySet ABYSSAL_ARMOR = AquamiraeAbilitySets.ABYSSAL_ARMOR.get();
}
