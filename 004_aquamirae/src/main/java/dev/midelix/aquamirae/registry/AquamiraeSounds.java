package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.class_3414;
import net.minecraft.class_7924;

public final class AquamiraeSounds {
    public static final class_3414 EVENT_EARTHQUAKE = register("event.earthquake").get();
    public static final class_3414 EVENT_GLACIER_CRACK = register("event.glacier_crack").get();
    public static final class_3414 ENTITY_MAZE_MOTHER_MOAN = register("entity.maze_mother.moan").get();

    private static Deferred<class_3414> register(String name) {
        final var id = Aquamirae.id(name);
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41225, id, () -> class_3414.method_47908(id));
    }

    public static void init() {

    }
}
