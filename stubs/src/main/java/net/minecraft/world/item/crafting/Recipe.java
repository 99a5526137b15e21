// Stand-in for Minecraft's Recipe (Mojang names, 1.21): a recipe of a type, matched against an
// input and assembling its result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {

    boolean matches(T input, Level level);

    ItemStack assemble(T input, HolderLookup.Provider provider);

    ItemStack getResultItem(HolderLookup.Provider provider);

    RecipeSerializer<?> getSerializer();

    RecipeType<?> getType();
}
