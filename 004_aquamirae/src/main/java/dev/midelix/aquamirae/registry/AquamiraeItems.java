package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.item.LogBookItem;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_7924;

public final class AquamiraeItems {
    public static final Deferred<LogBookItem> LOGBOOK = register("logbook", () -> new LogBookItem(new class_1792.class_1793().method_7889(1)));
    public static final Deferred<class_1792> MAELSTROM_VESTIGE = register("maelstrom_vestige", () -> new class_1792(new class_1792.class_1793()));

    private static <T extends class_1792> Deferred<T> register(String name, Supplier<T> item) {
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41197, Aquamirae.id(name), item);
    }

    public static void init() {

    }
}
