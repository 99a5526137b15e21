/*
 * Supplies GeckoLib with the armor renderer of one AquamiraeArmorItem. The first
 * getGeoArmorRenderer call builds it from asset paths derived from the item's registry id. Every
 * later call returns that same instance, whatever the wearer, stack, slot or original model.
 */
package dev.midelix.aquamirae.client.renderer;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib render provider of one armor item. It keeps one GeoArmorRenderer, built on first use,
 * when the item is registered and its id is known.
 */
public class AquamiraeArmorRendererProvider implements GeoRenderProvider {

    private final AquamiraeArmorItem item;
    /**
     * Null until the first getGeoArmorRenderer call; after that it is set and never cleared.
     */
    private AquamiraeArmorRenderer<AquamiraeArmorItem> renderer;

    public AquamiraeArmorRendererProvider(AquamiraeArmorItem item) {
        this.item = item;
    }

    @Override
    public HumanoidModel<?> getGeoArmorRenderer(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        // The arguments play no part in the result: one renderer instance serves every wearer and
        // slot that wears this item.
        if (this.renderer == null) this.renderer = createRenderer();
        return this.renderer;
    }

    private AquamiraeArmorRenderer<AquamiraeArmorItem> createRenderer() {
        // Resources are named after the item's registry path, under the mod namespace.
        final var assetId = Aquamirae.id(BuiltInRegistries.ITEM.getKey(item).getPath());
        // hasGlowingLayer is read only here, so whether the glowmask layer is added is fixed for
        // the renderer's whole life.
        return new AquamiraeArmorRenderer<>(new ArmorModel(assetId), item.hasGlowingLayer());
    }

    /**
     * geo/armor/<id>.geo.json, textures/armor/<id>.png and animations/armor/<id>.animation.json,
     * e.g. textures/armor/terrible_helmet.png for aquamirae:terrible_helmet.
     */
    private static final class ArmorModel extends GeoModel<AquamiraeArmorItem> {

        private final ResourceLocation model;
        private final ResourceLocation texture;
        private final ResourceLocation animation;

        /**
         * All three locations are worked out once, here; the getters below ignore their animatable
         * argument and return them for every call.
         */
        private ArmorModel(ResourceLocation assetId) {
            this.model = ResourceLocation.fromNamespaceAndPath(assetId.getNamespace(), "geo/armor/" + assetId.getPath() + ".geo.json");
            this.texture = ResourceLocation.fromNamespaceAndPath(assetId.getNamespace(), "textures/armor/" + assetId.getPath() + ".png");
            this.animation = ResourceLocation.fromNamespaceAndPath(assetId.getNamespace(), "animations/armor/" + assetId.getPath() + ".animation.json");
        }

        @Override
        public ResourceLocation getModelResource(AquamiraeArmorItem animatable) {
            return model;
        }

        @Override
        public ResourceLocation getTextureResource(AquamiraeArmorItem animatable) {
            return texture;
        }

        @Override
        public ResourceLocation getAnimationResource(AquamiraeArmorItem animatable) {
            return animation;
        }
    }
}
