// Stand-in for Minecraft's RecipeManager (Mojang names, 1.21): the recipes of the data packs
// (data/<namespace>/recipe/<path>.json, each decoded by the serializer its "type" names), and the
// first of a type that matches an input.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Loads the recipes once, when it is built, and never reloads them as the game does on a data
 * reload; getRecipeFor returns the recipe itself, where the 1.21 game wraps it with its id in a
 * RecipeHolder.
 */
public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public RecipeManager(List<Path> dataRoots) {
        RegistryDataLoader.forEachFile(dataRoots, "recipe", (id, file) -> {
            try {
                final var json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                final var serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(new ResourceLocation(json.get("type").getAsString()));
                if (serializer == null) return;
                final var fields = new LinkedHashMap<String, com.google.gson.JsonElement>();
                json.entrySet().forEach(entry -> fields.put(entry.getKey(), entry.getValue()));
                recipes.put(id, serializer.codec().decode(JsonOps.INSTANCE, fields).getOrThrow());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<T> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return recipes.values().stream()
                .filter(recipe -> recipe.getType() == type)
                .map(recipe -> (T) recipe)
                .filter(recipe -> recipe.matches(input, level))
                .findFirst();
    }
}
