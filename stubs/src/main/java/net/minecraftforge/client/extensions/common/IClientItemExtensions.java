// Stand-in for Forge's IClientItemExtensions (Mojang names): an item's client-side hooks; here the model its armor is drawn with.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {

    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    /**
     * The extensions the stack's item gives in its initializeClient, or the defaults.
     */
    static IClientItemExtensions of(ItemStack stack) {
        final IClientItemExtensions[] extensions = {DEFAULT};
        // Runs initializeClient on every call; Forge runs it once per item.
        stack.getItem().initializeClient(given -> extensions[0] = given);
        return extensions[0];
    }

    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        return original;
    }
}
