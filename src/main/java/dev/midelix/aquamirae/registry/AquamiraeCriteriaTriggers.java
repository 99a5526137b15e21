/*
 * Creates two triggers when the class initialises and passes each one through
 * class_174.method_767, keeping the value it returns.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_174;
import net.minecraft.class_2135;

/**
 * Triggers for the shipbreaker advancements, each fired for one player.
 */
public final class AquamiraeCriteriaTriggers {
    public static final class_2135 SHIPBREAKER_ENCOUNTER = register("shipbreaker_encounter");
    public static final class_2135 SHIPBREAKER_SURVIVAL = register("shipbreaker_survival");

    private static class_2135 register(String name) {
        return class_174.method_767(new class_2135(Aquamirae.id(name)));
    }

    /**
     * Calling this loads the class, so both fields are set.
     */
    public static void init() {

    }
}
