/*
 * Holds four item tag keys for gear sets, each made by create from registry key field_41197 and
 * Aquamirae.id of a path such as "gear_set/abyssal", so all of them share the Aquamirae namespace.
 */
package dev.midelix.aquamirae.api.common.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_1792;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class AquamiraeItemTags {

    public static final class_6862<class_1792>
            TERRIBLE_GEAR_SET   = create("gear_set/terrible"),
            ABYSSAL_GEAR_SET    = create("gear_set/abyssal"),
            SALVAGER_GEAR_SET   = create("gear_set/salvager"),
            SPECIAL_GEAR_SET    = create("gear_set/special");

    private static class_6862<class_1792> create(String id) {
        return class_6862.method_40092(class_7924.field_41197, Aquamirae.id(id));
    }
}
