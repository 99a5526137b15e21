/*
 * Counts a set's pieces as the number of allowed equipment slots whose stack carries the same
 * ability set. Each slot adds at most one piece. The tooltip count reuses that worn count and can
 * raise it to a minimum of 1.
 */
package dev.midelix.aquamirae.common.ability;

import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.api.common.ability.resolver.EquipmentAbilitySetResolver;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record EquipmentAbilitySetResolverImpl(
        Set<EquipmentSlot> allowedSlots
) implements EquipmentAbilitySetResolver {

    @Override
    public int countPieces(Holder<AbilitySet> abilitySet, LivingEntity self) {
        int totalPieces = 0;
        for (var allowedSlot : this.allowedSlots) {
            // A matching slot adds exactly 1, whatever the stack's size or components.
            totalPieces += this.hasSameAbility(self.getItemBySlot(allowedSlot), abilitySet) ? 1 : 0;
        }
        return totalPieces;
    }

    @Override
    public int countPiecesForTooltip(Holder<AbilitySet> abilitySet, LivingEntity self, ItemStack stack) {
        // With exactly one allowed slot the tooltip shows at least 1 even when nothing is worn.
        // With four slots and two of them matching, it shows 2, and with none matching it shows 0.
        return Math.max(this.allowedSlots.size() == 1 ? 1 : 0, this.countPieces(abilitySet, self));
    }

    private boolean hasSameAbility(ItemStack stack, Holder<AbilitySet> abilitySet) {
        return AbilityHelper.isSame(abilitySet, stack.get(AquamiraeDataComponents.ABILITY_SET));
    }
}
