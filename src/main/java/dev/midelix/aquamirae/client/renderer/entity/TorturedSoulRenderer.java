/*
 * Renders tortured souls with the TORTURED_SOUL model layer and the name "tortured_soul". It is
 * typed to the general DataDrivenMonster class rather than to a dedicated subclass.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.DataDrivenMonster;

import net.minecraft.class_5617;

public class TorturedSoulRenderer extends AquamiraeEntityRenderer<DataDrivenMonster> {

    public TorturedSoulRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.TORTURED_SOUL, "tortured_soul");
    }
}
