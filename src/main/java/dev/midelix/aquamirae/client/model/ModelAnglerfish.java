package dev.midelix.aquamirae.client.model;

import net.minecraft.class_5607;
import net.minecraft.class_5609;

/**
 * Placeholder: the model's geometry is not in the sources, so its layer is an empty mesh.
 */
public final class ModelAnglerfish {

    /**
     * Each call builds a new, empty definition; nothing is cached or shared.
     */
    public static class_5607 createBodyLayer() {
        return class_5607.method_32110(new class_5609(), 64, 64);
    }
}
