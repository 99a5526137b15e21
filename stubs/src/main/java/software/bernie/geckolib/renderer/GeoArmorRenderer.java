// Stand-in for GeckoLib's GeoArmorRenderer (Mojang names): the armor model of an animated armor item,
// prepared for one entity and stack before drawing; drawing runs its render layers over the blank
// baked model.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> implements GeoRenderer<T> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    private final BakedGeoModel bakedModel = new BakedGeoModel();
    private @Nullable Entity currentEntity;
    private @Nullable T animatable;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoArmorRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    /**
     * Keeps only the entity and the item; the stack, slot and base model are ignored, where
     * GeckoLib keeps them for rendering.
     */
    @SuppressWarnings("unchecked")
    public void prepForRender(@Nullable Entity entity, ItemStack stack, @Nullable EquipmentSlot slot, @Nullable HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.animatable = (T) stack.getItem();
    }

    public @Nullable Entity getCurrentEntity() {
        return currentEntity;
    }

    public @Nullable T getAnimatable() {
        return animatable;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    /**
     * Draws the armor as prepared, into the game's buffers: the base pass with the model's texture
     * (blank), then each render layer. The stand-in's pose stacks and buffers are the intermediary
     * twins the layers take.
     */
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        final var minecraft = Minecraft.getInstance();
        final var bufferSource = minecraft.levelRenderer.renderBuffers().bufferSource();
        final var renderType = RenderType.entityCutoutNoCull(getTextureLocation(animatable));
        for (var layer : renderLayers) layer.render((class_4587) poseStack, animatable, bakedModel, renderType,
                bufferSource, (class_4588) buffer, minecraft.getFrameTime(), packedLight, packedOverlay);
    }
}
