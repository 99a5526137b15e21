// Stand-in for Minecraft's ItemRenderer (Mojang names): draws item stacks; it draws nothing and
// keeps the light the last stack was drawn with.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    private int lastPackedLight;

    public void render(ItemStack stack, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        lastPackedLight = packedLight;
    }

    public int lastPackedLight() {
        return lastPackedLight;
    }
}
