// Stand-in for Minecraft's EntityModelSet (Mojang and SRG names): the client's model layers, baked
// on demand. The loader registers mods' layer definitions into it (Forge's
// RegisterLayerDefinitions event), before the client starts.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_630;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private static final Map<ModelLayerLocation, Supplier<? extends LayerDefinition>> LAYERS = new HashMap<>();

    /**
     * Static here; Minecraft's fills its map of layers on resource reload.
     */
    public static void register(ModelLayerLocation location, Supplier<? extends LayerDefinition> definition) {
        LAYERS.put(location, definition);
    }

    public class_630 bakeLayer(ModelLayerLocation location) {
        final var definition = LAYERS.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.get().bakeRoot();
    }
}
