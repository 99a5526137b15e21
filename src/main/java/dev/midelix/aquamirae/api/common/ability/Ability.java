package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

/**
 * One ability of an ability set. What it does comes from the capability interfaces it implements
 * (damage, death, effects); this is what every ability shows.
 */
public interface Ability {

    /**
     * The description with its values filled in for the entity; with highlight, values that
     * differ from their base value are coloured.
     */
    Component getFormattedDescription(LivingEntity entity, boolean highlight);
}
