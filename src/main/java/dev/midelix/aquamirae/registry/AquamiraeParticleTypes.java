/*
 * Registers three class_2400 entries, shine, ghost_shine and ghost, through the shared registrar
 * under class_7924.field_41210, each built with the same false argument; init only loads the class
 * so the fields register.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.class_2400;
import net.minecraft.class_7924;

public final class AquamiraeParticleTypes {
    public static final Deferred<class_2400> SHINE = register("shine");
    public static final Deferred<class_2400> GHOST_SHINE = register("ghost_shine");
    public static final Deferred<class_2400> GHOST = register("ghost");

    private static Deferred<class_2400> register(String name) {
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41210, Aquamirae.id(name), () -> new class_2400(false));
    }

    public static void init() {

    }
}
