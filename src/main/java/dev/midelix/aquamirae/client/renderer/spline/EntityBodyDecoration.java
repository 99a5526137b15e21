/*
 * Body decoration that can pose itself from the entity the spline body belongs to before it is
 * drawn.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import java.util.function.Function;

import net.minecraft.class_1921;
import net.minecraft.class_630;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityBodyDecoration<T extends Entity> extends BodyDecoration {

    /**
     * Adapts the ModelPart and RenderType factory to the types the BodyDecoration constructor
     * takes, by casting.
     */
    protected EntityBodyDecoration(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super((class_630) root, texture -> (class_1921) renderType.apply(texture));
    }

    /**
     * No-op by default; EntitySplineBodyRenderer calls it right before each render of this
     * decoration.
     */
    public void animateDecoration(Context context, T entity, float ageInTicks) {}
}
