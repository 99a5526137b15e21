// Stand-in for Minecraft's TagLoader (Mojang and SRG names): reads the tags of a registry from
// data/<namespace>/tags/<registry folder>/<path>.json ({"replace": false, "values": [...]}, a
// value being an entry id or #another tag) and binds them to the registry's entries.
package net.minecraft.tags;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {

    public static <T> void loadAndBind(Registry<T> registry, List<Path> dataRoots) {
        final Map<ResourceLocation, List<String>> raw = new LinkedHashMap<>();
        RegistryDataLoader.forEachFile(dataRoots, "tags/" + RegistryDataLoader.elementsDirPath(registry.key()), (id, file) -> {
            try {
                final var json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                final var values = json.getAsJsonArray("values").asList().stream()
                        .map(it -> it.isJsonObject() ? it.getAsJsonObject().get("id").getAsString() : it.getAsString()).toList();
                final var replace = json.has("replace") && json.get("replace").getAsBoolean();
                raw.merge(id, values, (old, added) -> replace ? added : java.util.stream.Stream.concat(old.stream(), added.stream()).toList());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        for (final var id : raw.keySet()) {
            final var members = new LinkedHashSet<Holder<T>>();
            resolve(registry, raw, id, members, new HashSet<>());
            registry.bindTag(TagKey.create(registry.key(), id), members);
        }
    }

    private static <T> void resolve(Registry<T> registry, Map<ResourceLocation, List<String>> raw, ResourceLocation id, Set<Holder<T>> members, Set<ResourceLocation> visiting) {
        if (!visiting.add(id)) throw new IllegalStateException("Tag cycle at " + id);
        for (final var value : raw.getOrDefault(id, List.of())) {
            if (value.startsWith("#")) resolve(registry, raw, new ResourceLocation(value.substring(1)), members, visiting);
            else registry.getHolder(new ResourceLocation(value)).ifPresent(members::add);
        }
    }
}
