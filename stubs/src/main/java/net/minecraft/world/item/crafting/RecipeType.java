// Stand-in for Minecraft's RecipeType (Mojang names): the kinds of recipes, by the block that
// makes them.
package net.minecraft.world.item.crafting;

public final class RecipeType<T extends Recipe<?>> {
    public static final RecipeType<SmithingRecipe> SMITHING = new RecipeType<>("smithing");

    private final String name;

    private RecipeType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
