/*
 * Reads a set's piece count from an integer data component on the stack in a single equipment
 * slot. countPieces first checks that this stack carries the same ability set and returns -1 when
 * it does not. If the set matches, it returns the component's value, or 0 when the component is
 * absent. The tooltip variant reads only the given stack.
 */
package dev.midelix.aquamirae.common.ability;

import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.api.common.ability.resolver.ComponentAbilitySetResolver;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record ComponentAbilitySetResolverImpl(
        DataComponentType<Integer> componentType,
        EquipmentSlot slot
) implements ComponentAbilitySetResolver {

    @Override
    public int countPieces(Holder<AbilitySet> abilitySet, LivingEntity self) {
        var stack = self.getItemBySlot(this.slot);
        // Returning -1 marks a stack from a different set, unlike a matching stack with no
        // component, which yields 0. The composite resolver treats both as no pieces.
        if (!this.hasSameAbility(stack, abilitySet)) return -1;
        return stack.getOrDefault(this.componentType, 0);
    }

    @Override
    public int countPiecesForTooltip(Holder<AbilitySet> abilitySet, LivingEntity self, ItemStack stack) {
        // Neither the slot nor the ability set is checked, so a hovered stack whose component
        // holds 3 reports 3 even when it is not worn.
        return stack.getOrDefault(this.componentType, 0);
    }

    private boolean hasSameAbility(ItemStack stack, Holder<AbilitySet> abilitySet) {
        return AbilityHelper.isSame(abilitySet, stack.get(AquamiraeDataComponents.ABILITY_SET));
    }
}
