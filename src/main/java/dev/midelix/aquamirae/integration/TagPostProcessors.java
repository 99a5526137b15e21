package dev.midelix.aquamirae.integration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

/**
 * Entries added to tags once the tag files are read, worked out when the tags load (from the
 * config, say) rather than written in a file. HookTagLoader adds what each processor of a tag
 * collects to that tag, whenever its registry's tags are read.
 */
public final class TagPostProcessors {

    /**
     * Insertion order is kept. Tags come out in the order their first processor was registered,
     * and each tag's processors come out in registration order.
     */
    private static final Map<class_6862<?>, List<PostProcessor>> PROCESSORS = new LinkedHashMap<>();

    /**
     * Duplicates are not filtered; registering one processor twice makes it collect twice.
     */
    public static void register(class_6862<?> tag, PostProcessor postProcessor) {
        PROCESSORS.computeIfAbsent(tag, it -> new ArrayList<>()).add(postProcessor);
    }

    /**
     * Only the map is read-only. Its lists are the live ones that register adds to.
     */
    public static Map<class_6862<?>, List<PostProcessor>> view() {
        return Collections.unmodifiableMap(PROCESSORS);
    }

    /**
     * The folder a registry's tags are read from: tags/ and the registry's path, under its
     * namespace outside minecraft (tags/item, tags/worldgen/biome).
     */
    public static String directoryFor(class_5321<? extends class_2378<?>> registry) {
        final var id = registry.method_29177();
        return "tags/" + (id.method_12836().equals("minecraft") ? "" : id.method_12836() + "/") + id.method_12832();
    }

    @FunctionalInterface
    public interface PostProcessor {

        /**
         * What to add to the tag now; a processor that fails adds nothing.
         */
        Iterable<Entry> collect() throws Exception;
    }

    public sealed interface Entry {

        record Element(class_2960 id) implements Entry {
        }

        record Tag(class_2960 id) implements Entry {
        }
    }
}
