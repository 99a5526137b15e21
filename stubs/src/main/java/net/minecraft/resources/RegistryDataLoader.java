// Stand-in for Minecraft's RegistryDataLoader (Mojang and SRG names): the registries whose
// entries the server reads from data packs, each file data/<namespace>/<registry folder>/<path>.json
// decoded with the registry's codec. The registry folder is the registry's path, put under its
// namespace for registries outside minecraft.
package net.minecraft.resources;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.biome.Biome;

public class RegistryDataLoader {
    public static final List<RegistryData<?>> REGISTRIES = new ArrayList<>(List.of(
            new RegistryData<>(Registries.DAMAGE_TYPE, DamageType.CODEC),
            new RegistryData<>(Registries.BIOME, Biome.CODEC),
            new RegistryData<>(Registries.TRIM_PATTERN, net.minecraft.world.item.armortrim.TrimPattern.DIRECT_CODEC),
            new RegistryData<>(Registries.TRIM_MATERIAL, net.minecraft.world.item.armortrim.TrimMaterial.DIRECT_CODEC),
            new RegistryData<>(Registries.CONFIGURED_CARVER, net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver.DIRECT_CODEC),
            new RegistryData<>(Registries.DIMENSION_TYPE, net.minecraft.world.level.dimension.DimensionType.DIRECT_CODEC),
            new RegistryData<>(Registries.CONFIGURED_FEATURE, net.minecraft.world.level.levelgen.feature.ConfiguredFeature.DIRECT_CODEC),
            new RegistryData<>(Registries.PLACED_FEATURE, net.minecraft.world.level.levelgen.placement.PlacedFeature.DIRECT_CODEC)));

    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> elementCodec) {

        MappedRegistry<T> load(List<Path> dataRoots) {
            final var registry = new MappedRegistry<T>(key);
            forEachFile(dataRoots, elementsDirPath(key), (id, file) -> {
                try {
                    final var json = JsonParser.parseString(Files.readString(file));
                    // Plain JsonOps, not Minecraft's RegistryOps over the loading registries, so
                    // entries referencing others by id fail to decode here.
                    final var value = elementCodec.parse(JsonOps.INSTANCE, json).getOrThrow();
                    registry.register(ResourceKey.create(key, id), value);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } catch (RuntimeException e) {
                    // Fails on the first bad file; Minecraft gathers every entry's error and fails
                    // once after trying all registries.
                    throw new IllegalStateException("Failed to load " + key.location() + " entry " + id + ": " + e.getMessage(), e);
                }
            });
            return registry;
        }
    }

    public static List<Registry<?>> load(List<Path> dataRoots) {
        final var result = new ArrayList<Registry<?>>();
        for (final var data : REGISTRIES) result.add(data.load(dataRoots));
        return result;
    }

    public static String elementsDirPath(ResourceKey<?> registryKey) {
        final var location = registryKey.location();
        return location.getNamespace().equals("minecraft") ? location.getPath() : location.getNamespace() + "/" + location.getPath();
    }

    /**
     * Calls action for each JSON file under data/<namespace>/<dir>/, with the id it names.
     */
    public static void forEachFile(List<Path> dataRoots, String dir, java.util.function.BiConsumer<ResourceLocation, Path> action) {
        // Every root's files are visited, so an id found in two roots reaches action twice;
        // Minecraft keeps only the top pack's file.
        for (final var root : dataRoots) {
            try (Stream<Path> namespaces = Files.list(root)) {
                for (final var namespace : namespaces.toList()) {
                    final var folder = namespace.resolve(dir);
                    if (!Files.isDirectory(folder)) continue;
                    try (Stream<Path> files = Files.walk(folder)) {
                        for (final var file : files.filter(it -> it.toString().endsWith(".json")).sorted().toList()) {
                            final var relative = folder.relativize(file).toString().replace('\\', '/');
                            final var name = namespace.getFileName().toString().replace("/", "");
                            action.accept(new ResourceLocation(name, relative.substring(0, relative.length() - 5)), file);
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
