// Stand-in for Minecraft's TagLoader (Mojang and SRG names): reads the tags of a registry from
// data/<namespace>/<directory>/<path>.json ({"replace": false, "values": [...]}, a value being an
// entry id or #another tag; the directory is tags/ and the registry's folder) and binds them to
// the registry's entries. class_3503 does the reading, under its intermediary names.
package net.minecraft.tags;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_3503;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {

    public static <T> void loadAndBind(Registry<T> registry, List<Path> dataRoots) {
        final var builders = new class_3503("tags/" + RegistryDataLoader.elementsDirPath(registry.key())).method_33174(dataRoots);
        for (final var id : builders.keySet()) {
            final var members = new LinkedHashSet<Holder<T>>();
            resolve(registry, builders, id, members, new HashSet<>());
            registry.bindTag(TagKey.create(registry.key(), id), members);
        }
    }

    private static <T> void resolve(Registry<T> registry, Map<? extends ResourceLocation, List<class_3503.class_5145>> builders, ResourceLocation id, Set<Holder<T>> members, Set<ResourceLocation> visiting) {
        if (!visiting.add(id)) throw new IllegalStateException("Tag cycle at " + id);
        for (final var value : builders.getOrDefault(id, List.of())) {
            if (value.entry().tag()) resolve(registry, builders, value.entry().id(), members, visiting);
            else registry.getHolder(value.entry().id()).ifPresent(members::add);
        }
    }
}
