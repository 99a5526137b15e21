/*
 * Render layer that draws a second pass of an armor model with an outline texture, and only while
 * the piece's outline predicate accepts the entity being rendered. The outline texture path is
 * derived once from the base texture, and the pass is drawn with FullBrightRenderType.
 */
package dev.midelix.aquamirae.client.renderer;

import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class AquamiraeArmorOutlineLayer<T extends AquamiraeArmorItem> extends GeoRenderLayer<T> {

    protected final class_2960 texture;

    public AquamiraeArmorOutlineLayer(AquamiraeArmorRenderer<T> renderer) {
        super(renderer);
        // Resolved once, at construction, from the renderer's animatable.
        this.texture = getTextureResource(renderer.getAnimatable())
                .method_45134(this::pathToOverlay);
    }

    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel,
                       class_1921 renderType, class_4597 bufferSource, class_4588 buffer,
                       float partialTick, int packedLight, int packedOverlay) {
        // Skipping here leaves the buffer source untouched, so nothing below runs for entities
        // that fail the check.
        if (!this.shouldRender(animatable)) return;
        final var overlayRenderType = FullBrightRenderType.of(this.texture);
        // Rendered at full brightness so the outline glows regardless of world light
        this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable,
                overlayRenderType, bufferSource.getBuffer(overlayRenderType),
                partialTick, 15728880, class_4608.field_21444,
                1, 1, 1, 1);
        // Requests the caller's buffer again so the buffer source switches back to the original
        // render type after the overlay pass.
        bufferSource.getBuffer(renderType);
    }

    /**
     * Replaces every ".png" in the path, e.g. armor/abyssal.png becomes armor/abyssal_outline.png.
     */
    protected String pathToOverlay(String path) {
        return path.replace(".png", "_outline.png");
    }

    /**
     * Returns false when the renderer is not an AquamiraeArmorRenderer or its current entity is
     * not a class_1309; otherwise the piece's predicate decides.
     */
    protected boolean shouldRender(T animatable) {
        if (!(this.getRenderer() instanceof AquamiraeArmorRenderer<T> armorRenderer))
            return false;
        if (!(armorRenderer.getCurrentEntity() instanceof class_1309 entity))
            return false;
        return animatable.shouldRenderOutline(entity);
    }
}
