// Stand-in for Minecraft's SmithingRecipeInput (Mojang names, 1.21): the three slots of a smithing
// table.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SmithingRecipeInput(ItemStack template, ItemStack base, ItemStack addition) implements RecipeInput {
}
