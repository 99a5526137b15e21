package dev.midelix.aquamirae.forge.client.renderer;

import dev.midelix.aquamirae.forge.common.ForgeAquamiraeArmorItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Client extensions of one armor item. GeckoLib draws the armor, so Forge gets the item's
 * GeoArmorRenderer, prepared for the entity, stack and slot, as its humanoid armor model.
 */
public final class ForgeClientItemExtensions implements IClientItemExtensions {

    /**
     * Set through the callback given in the constructor. getHumanoidArmorModel reads it without a
     * null check, so it must be set before the first armor render.
     */
    private GeoRenderProvider renderProvider;

    public ForgeClientItemExtensions(ForgeAquamiraeArmorItem item) {
        // The item hands over its render provider at once; the renderer itself is built on first
        // use.
        item.createGeoRenderer(provider -> this.renderProvider = provider);
    }

    @Override
    public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        // Any provider result that is not a GeoArmorRenderer leaves the vanilla model in use.
        if (!(renderProvider.getGeoArmorRenderer(livingEntity, itemStack, equipmentSlot, original) instanceof GeoArmorRenderer<?> renderer))
            return original;
        renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
        return renderer;
    }
}
