package dev.midelix.aquamirae.client.renderer.spline;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityBodyDecoration<T extends Entity> extends BodyDecoration {

    protected EntityBodyDecoration(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(root, renderType);
    }

    /**
     * Called before each render with the entity and its interpolated age. By default it does
     * nothing.
     */
    public void animateDecoration(Context context, T entity, float ageInTicks) {}
}
