package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.common.ability.EquipmentAbilitySetResolverImpl;

import java.util.Set;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * One piece for each allowed slot holding an item of the set.
 */
public interface EquipmentAbilitySetResolver extends AbilitySetResolver {

    static EquipmentAbilitySetResolver create(EquipmentSlot... allowedSlots) {
        // Set.of throws on a duplicate or null slot, so list each slot once.
        return new EquipmentAbilitySetResolverImpl(Set.of(allowedSlots));
    }
}
