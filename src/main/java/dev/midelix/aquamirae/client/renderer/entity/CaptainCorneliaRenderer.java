/*
 * Draws the CaptainCorneliaBoss with the model baked from the CAPTAIN_CORNELIA layer and the
 * texture textures/entity/captain_cornelia.png.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.CaptainCorneliaBoss;

import net.minecraft.class_5617;

public class CaptainCorneliaRenderer extends AquamiraeEntityRenderer<CaptainCorneliaBoss> {

    public CaptainCorneliaRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.CAPTAIN_CORNELIA, "captain_cornelia");
    }
}
