// Stand-in for GeckoLib's GeoRenderProvider (4.5, Mojang names): an item's GeckoLib renderers; here the armor one. None by default.
package software.bernie.geckolib.animatable.client;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface GeoRenderProvider {

    @Nullable
    default HumanoidModel<?> getGeoArmorRenderer(@Nullable LivingEntity livingEntity, ItemStack itemStack, @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<?> original) {
        return null;
    }
}
