/*
 * Registers the rune_smithing recipe serializer, made by RuneSmithingRecipe.Serializer's
 * constructor, and keeps the object get() returns at class load; init exists only to load the
 * class.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.recipe.RuneSmithingRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class AquamiraeRecipeSerializers {
    public static final RecipeSerializer<RuneSmithingRecipe> RUNE_SMITHING = AquamiraeRegistries.REGISTRAR
            .register(Registries.RECIPE_SERIALIZER, Aquamirae.id("rune_smithing"), RuneSmithingRecipe.Serializer::new).get();

    public static void init() {

    }
}
