// Stand-in for Minecraft's ItemProperties under its intermediary name (ModelPredicateProviderRegistry):
// the properties item models read, by id. Generic ones hold for every item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_5272 {
    private static final Map<class_2960, class_6395> GENERIC = new HashMap<>();

    public static void registerGeneric(class_2960 id, class_6395 property) {
        GENERIC.put(id, property);
    }

    public static @Nullable class_6395 getProperty(class_2960 id) {
        // Only generic properties are looked up; Minecraft also looks one up for the item.
        return GENERIC.get(id);
    }
}
