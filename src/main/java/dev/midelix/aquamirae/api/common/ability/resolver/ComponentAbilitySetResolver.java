package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.common.ability.ComponentAbilitySetResolverImpl;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * As many pieces as a number component of the item of the set in one slot holds.
 */
public interface ComponentAbilitySetResolver extends AbilitySetResolver {

    /**
     * Each call builds a new resolver bound to this component type and slot.
     */
    static ComponentAbilitySetResolver create(DataComponentType<Integer> componentType, EquipmentSlot slot) {
        return new ComponentAbilitySetResolverImpl(componentType, slot);
    }
}
