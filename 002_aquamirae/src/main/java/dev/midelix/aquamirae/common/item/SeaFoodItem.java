/*
 * Food item whose tooltip lists the status effects its food component can apply, in the same form
 * potion tooltips use.
 */
package dev.midelix.aquamirae.common.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;

public class SeaFoodItem extends Item {

    public SeaFoodItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> components, TooltipFlag isAdvanced) {
        final var foodProperties = stack.get(DataComponents.FOOD);
        if (foodProperties == null) return;
        if (foodProperties.effects().isEmpty()) return;
        // A blank line is added before the effects only when the list already holds more than one
        // line.
        if (components.size() > 1) components.add(CommonComponents.EMPTY);
        final var foodEffects = foodProperties.effects().stream()
                .map(FoodProperties.PossibleEffect::effect)
                .toList();
        // The chance of each possible effect is dropped and only the effect itself is listed, with
        // durations scaled by 1 and formatted at the level's tick rate.
        PotionContents.addPotionTooltip(foodEffects, components::add, 1, context.tickRate());
    }
}
