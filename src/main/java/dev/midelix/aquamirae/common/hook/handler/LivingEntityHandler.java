package dev.midelix.aquamirae.common.hook.handler;

import dev.midelix.aquamirae.registry.AquamiraeAttributes;

import java.util.function.Consumer;

import net.minecraft.class_1320;
import net.minecraft.class_6880;

public final class LivingEntityHandler {

    /**
     * Hands each attribute every living entity carries to the loader, which adds it to the entity
     * type's defaults.
     */
    public static void createLivingAttributes(Consumer<class_6880<class_1320>> consumer) {
        // Each accept hands over one holder. To add another attribute to every living entity type,
        // add one more call here.
        consumer.accept(AquamiraeAttributes.DEPTHS_FURY.holder());
        consumer.accept(AquamiraeAttributes.DEPTHS_RESILIENCE.holder());
    }
}
