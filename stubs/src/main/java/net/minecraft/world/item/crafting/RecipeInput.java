// Stand-in for Minecraft's RecipeInput (Mojang names, 1.21): what a recipe is matched against.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
