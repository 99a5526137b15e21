/*
 * Decides how a biome's existing spawn entries combine with the mod's entries: OVERRIDE keeps only
 * the additions, MERGE appends the additions after the originals, and NONE keeps only the
 * originals.
 */
package dev.midelix.aquamirae.server.spawner;

import java.util.ArrayList;
import java.util.List;

public enum BiomeSpawnerMode {

    OVERRIDE,
    MERGE,
    NONE;

    public <T> List<T> resolve(List<T> original, List<T> additions) {
        return switch (this) {
            case OVERRIDE -> additions;
            case MERGE -> {
                // The list is sized for both inputs, so adding them needs no regrowth.
                var result = new ArrayList<T>(original.size() + additions.size());
                result.addAll(original);
                result.addAll(additions);
                yield result;
            }
            case NONE -> original;
        };
    }

}
