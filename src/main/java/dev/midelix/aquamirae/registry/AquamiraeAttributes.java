package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_7924;

/**
 * Attributes of every living entity. 1 is neutral; the abilities and combat rules read how far
 * above 1 a value is.
 */
public final class AquamiraeAttributes {
    public static final Deferred<class_1320> DEPTHS_FURY = register("depths_fury");
    public static final Deferred<class_1320> DEPTHS_RESILIENCE = register("depths_resilience");

    private static Deferred<class_1320> register(String name) {
        // The translation key is "attribute.name." plus MOD_ID plus "." plus the name, e.g. for
        // "depths_fury".
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41251, Aquamirae.id(name),
                () -> new class_1329("attribute.name." + Aquamirae.MOD_ID + "." + name, 1.0, 0.0, 1024.0));
    }

    /**
     * Calling this initializes the class, which registers both attributes.
     */
    public static void init() {

    }
}
