// Stand-in for Minecraft's SmithingRecipe (Mojang names, 1.21): a recipe of the smithing table,
// with what each of its slots takes.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public interface SmithingRecipe extends Recipe<SmithingRecipeInput> {

    @Override
    default RecipeType<?> getType() {
        return RecipeType.SMITHING;
    }

    boolean isTemplateIngredient(ItemStack stack);

    boolean isBaseIngredient(ItemStack stack);

    boolean isAdditionIngredient(ItemStack stack);
}
