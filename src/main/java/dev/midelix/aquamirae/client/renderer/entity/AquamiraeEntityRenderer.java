package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_897;

import org.jetbrains.annotations.Nullable;

/**
 * Draws one of the mod's entities with its model, baked from its layer (none for the GeckoLib
 * ones), and its texture, textures/entity/{name}.png.
 */
public class AquamiraeEntityRenderer<T extends class_1297> extends class_897<T> {
    /**
     * Null when no layer was given. Subclasses that read it must handle that.
     */
    protected final @Nullable class_630 model;
    private final class_2960 texture;

    protected AquamiraeEntityRenderer(class_5617.class_5618 context, @Nullable class_5601 layer, String name) {
        super(context);
        // A null layer skips baking entirely, which is how the GeckoLib entities get by without
        // one.
        this.model = layer == null ? null : context.method_32167(layer);
        // For example, "scuttler" gives aquamirae:textures/entity/scuttler.png.
        this.texture = Aquamirae.id("textures/entity/" + name + ".png");
    }

    @Override
    public class_2960 method_3931(T entity) {
        // Every entity drawn by one renderer gets the same texture, with no per-entity variant.
        return this.texture;
    }
}
