/*
 * Draws Anglerfish entities with the model baked from the ANGLERFISH layer and
 * textures/entity/anglerfish.png.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.Anglerfish;

import net.minecraft.class_5617;

public class AnglerfishRenderer extends AquamiraeEntityRenderer<Anglerfish> {

    public AnglerfishRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.ANGLERFISH, "anglerfish");
    }
}
