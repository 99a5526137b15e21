// Stand-in for Minecraft's SpawnPlacements under its intermediary name (SpawnRestriction): the
// rule each entity type spawns by, registered once per type (loaders let mods register theirs),
// which natural spawning asks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, Data> DATA_BY_TYPE = new HashMap<>();

    /**
     * The heightmap is ignored in this stub; Minecraft stores it with the placement for spawning.
     */
    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 placement, class_2902.class_2903 heightmap, class_4306<T> predicate) {
        if (DATA_BY_TYPE.putIfAbsent(type, new Data(placement, predicate)) != null)
            throw new IllegalStateException("Duplicate registration for type " + net.minecraft.world.entity.EntityType.getKey(type));
    }

    /**
     * Whether an entity of the type may spawn at a position; types without a rule may.
     */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 level, class_3730 reason, class_2338 pos, class_5819 random) {
        final var data = DATA_BY_TYPE.get(type);
        return data == null || ((class_4306<T>) data.predicate).test(type, level, reason, pos, random);
    }

    public enum class_1319 {
        field_6317,
        field_6318,
        field_19350
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 level, class_3730 reason, class_2338 pos, class_5819 random);
    }

    private record Data(class_1319 placement, class_4306<?> predicate) {
    }
}
