/*
 * Draws the DataDrivenMonster entities it is bound to with the EEL layer's model and
 * textures/entity/eel.png.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.DataDrivenMonster;

import net.minecraft.class_5617;

public class EelRenderer extends AquamiraeEntityRenderer<DataDrivenMonster> {

    public EelRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.EEL, "eel");
    }
}
