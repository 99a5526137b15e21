// Stand-in for Minecraft's LootDataManager (Mojang names, 1.20.1): the loot tables of the data
// packs (data/<namespace>/loot_tables/<path>.json): pools with their rolls (a number, or a least
// and most) and entries, each read by the codec of the entry type its "type" names.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_52;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntries;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;

/**
 * Only pools, their rolls and their entries are read; pool conditions, pool functions, bonus rolls
 * and table functions are ignored, unlike the game, which applies them.
 */
public class LootDataManager {
    private final Map<ResourceLocation, class_52> tables = new HashMap<>();

    public LootDataManager(List<Path> dataRoots) {
        LootPoolEntries.ITEM.codec();
        RegistryDataLoader.forEachFile(dataRoots, "loot_tables", (id, file) -> {
            try {
                tables.put(id, read(JsonParser.parseString(Files.readString(file))));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (RuntimeException e) {
                // One bad table stops the whole load here, while the game logs the error and goes
                // on without that table.
                throw new IllegalStateException("Failed to load loot table " + id + ": " + e.getMessage(), e);
            }
        });
    }

    /**
     * The table of that id; an unknown id gives the empty table.
     */
    public class_52 getLootTable(ResourceLocation id) {
        return tables.getOrDefault(id, class_52.field_948);
    }

    private static class_52 read(JsonElement json) {
        final var pools = new ArrayList<LootPool>();
        // A table with no "pools" array fails here, where the game reads it as a table with no
        // pools.
        for (final var poolJson : json.getAsJsonObject().getAsJsonArray("pools")) {
            final var pool = poolJson.getAsJsonObject();
            final var rolls = pool.get("rolls");
            final int min = rolls.isJsonObject() ? rolls.getAsJsonObject().get("min").getAsInt() : rolls.getAsInt();
            final int max = rolls.isJsonObject() ? rolls.getAsJsonObject().get("max").getAsInt() : min;
            final var entries = new ArrayList<LootPoolSingletonContainer>();
            for (final var entryJson : pool.getAsJsonArray("entries")) {
                final var fields = new LinkedHashMap<String, JsonElement>();
                entryJson.getAsJsonObject().entrySet().forEach(field -> fields.put(field.getKey(), field.getValue()));
                final var type = BuiltInRegistries.LOOT_POOL_ENTRY_TYPE.get(new ResourceLocation(fields.get("type").getAsString()));
                if (type == null) throw new IllegalArgumentException("Unknown loot pool entry type " + fields.get("type"));
                entries.add(type.codec().decode(JsonOps.INSTANCE, fields).getOrThrow());
            }
            pools.add(new LootPool(min, max, entries));
        }
        return new class_52(pools);
    }
}
