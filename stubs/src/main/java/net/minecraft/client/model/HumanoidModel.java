// Stand-in for Minecraft's HumanoidModel (Mojang names): the model armor is drawn on; draws nothing.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

/**
 * Has no parts here, unlike Minecraft's.
 */
public class HumanoidModel<T extends LivingEntity> {
}
