/*
 * Draws AbyssalScyphoid entities with the model baked from the ABYSSAL_SCYPHOID layer and the
 * texture textures/entity/abyssal_scyphoid.png.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.AbyssalScyphoid;

import net.minecraft.class_5617;

public class AbyssalScyphoidRenderer extends AquamiraeEntityRenderer<AbyssalScyphoid> {

    public AbyssalScyphoidRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.ABYSSAL_SCYPHOID, "abyssal_scyphoid");
    }
}
