/*
 * Translates old identifiers to new ones, kept separately for each registry, for both plain ids
 * and resource keys. A static initializer fills one Table per registry key. Each Table stores the
 * same old-to-new pairs twice, once as ids and once as resource keys built for its registry.
 * Lookups return their input unchanged when the registry has no table or the value has no entry,
 * so any id or key can be passed through.
 */
package dev.midelix.aquamirae.registry.remapper;

import dev.midelix.aquamirae.Aquamirae;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class RegistryRemapper {

    /**
     * Keyed by registry key. Only the static block adds to this map; after that it is only read.
     */
    private static final Map<class_5321<? extends class_2378<?>>, Table<?>> TABLES = new HashMap<>();

    static {
        // Each call maps an old id to a new id within one registry. golden_moth_in_a_jar and
        // oxygelium appear under two registries, and each registry keeps its own copy of the pair.
        // A repeated old id within one registry would overwrite the earlier target.
        register(class_7924.field_41197, Aquamirae.id("anglers_fang"), Aquamirae.id("angler_fang"));
        register(class_7924.field_41197, Aquamirae.id("remnants_saber"), Aquamirae.id("remnant_saber"));
        register(class_7924.field_41197, Aquamirae.id("terrible_sword"), Aquamirae.id("terrible_cleaver"));
        register(class_7924.field_41197, Aquamirae.id("fin_cutter"), Aquamirae.id("terrible_fang"));
        register(class_7924.field_41197, Aquamirae.id("poisoned_blade"), Aquamirae.id("terrible_blade"));
        register(class_7924.field_41197, Aquamirae.id("divider"), Aquamirae.id("shatterblade"));
        register(class_7924.field_41197, Aquamirae.id("whisper_of_the_abyss"), Aquamirae.id("shatterspike"));
        register(class_7924.field_41197, Aquamirae.id("coral_lance"), Aquamirae.id("tidepiercer"));
        register(class_7924.field_41197, Aquamirae.id("sweet_lance"), Aquamirae.id("jawbreaker"));
        register(class_7924.field_41197, Aquamirae.id("poisoned_chakra"), Aquamirae.id("terrible_chakram"));
        register(class_7924.field_41197, Aquamirae.id("abyssal_brigantine"), Aquamirae.id("abyssal_brigandine"));
        register(class_7924.field_41197, Aquamirae.id("three_bolt_helmet"), Aquamirae.id("salvager_helmet"));
        register(class_7924.field_41197, Aquamirae.id("three_bolt_suit"), Aquamirae.id("salvager_suit"));
        register(class_7924.field_41197, Aquamirae.id("three_bolt_leggings"), Aquamirae.id("salvager_waders"));
        register(class_7924.field_41197, Aquamirae.id("three_bolt_boots"), Aquamirae.id("salvager_boots"));
        register(class_7924.field_41197, Aquamirae.id("golden_moth_in_a_jar"), Aquamirae.id("golden_moth_jar"));
        register(class_7924.field_41197, Aquamirae.id("poseidons_breakfast"), Aquamirae.id("poseidon_breakfast"));
        register(class_7924.field_41197, Aquamirae.id("oxygelium"), Aquamirae.id("oxyhelium"));
        register(class_7924.field_41254, Aquamirae.id("golden_moth_in_a_jar"), Aquamirae.id("golden_moth_jar"));
        register(class_7924.field_41254, Aquamirae.id("oxygelium"), Aquamirae.id("oxyhelium"));
    }

    public static <T> class_2960 remapId(class_5321<? extends class_2378<?>> registry, class_2960 id) {
        // The cast is unchecked; T comes from the caller. For example, remapId(field_41197,
        // Aquamirae.id("divider")) yields Aquamirae.id("shatterblade"), while an unlisted id comes
        // back as the same object.
        @SuppressWarnings("unchecked") var table = (Table<T>) TABLES.get(registry);
        return table == null ? id : table.remapId(id);
    }

    public static <T> class_5321<T> remapResourceKey(class_5321<? extends class_2378<?>> registry, class_5321<T> key) {
        @SuppressWarnings("unchecked") var table = (Table<T>) TABLES.get(registry);
        // Returns the key built from the new id for the same registry, or the caller's key when no
        // registered pair matches it.
        return table == null ? key : table.remapKey(key);
    }

    public static void init() {
        // No-op; calling it forces the static initializer to run.
    }

    private static <T> void register(
            class_5321<? extends class_2378<T>> registrykey,
            class_2960 oldId, class_2960 newId) {
        // The table is created on the first call for a registry key, and later calls add to it.
        Table<T> table = (Table<T>) TABLES.computeIfAbsent(registrykey, Table::new);
        table.register(oldId, newId);
    }

    private static final class Table<T> {

        private final class_5321<? extends class_2378<T>> registry;
        /**
         * Kept in step with keyMap, because register writes one entry to each for every pair.
         */
        private final Map<class_2960, class_2960> idMap = new HashMap<>();
        private final Map<class_5321<T>, class_5321<T>> keyMap = new HashMap<>();

        private Table(class_5321<? extends class_2378<?>> registry) {
            this.registry = (class_5321<? extends class_2378<T>>) registry;
        }

        private void register(class_2960 oldId, class_2960 newId) {
            this.idMap.put(oldId, newId);
            // Both keys are built against this table's registry, so remapKey can match incoming
            // keys by plain map lookup.
            this.keyMap.put(class_5321.method_29179(this.registry, oldId), class_5321.method_29179(this.registry, newId));
        }

        private class_2960 remapId(class_2960 id) {
            class_2960 mapped = this.idMap.get(id);
            return mapped == null ? id : mapped;
        }

        private class_5321<T> remapKey(class_5321<T> key) {
            class_5321<T> mapped = this.keyMap.get(key);
            return mapped == null ? key : mapped;
        }
    }
}
