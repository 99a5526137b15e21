/*
 * Draws GoldenMoth with no layer, so nothing is baked, and the texture
 * textures/entity/golden_moth.png.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.common.entity.GoldenMoth;

import net.minecraft.class_5617;

public class GoldenMothRenderer extends AquamiraeEntityRenderer<GoldenMoth> {

    public GoldenMothRenderer(class_5617.class_5618 context) {
        super(context, null, "golden_moth");
    }
}
