/*
 * Renders the terrible chakram projectile by passing the shared renderer base the TERRIBLE_CHAKRAM
 * model layer and the name "terrible_chakram".
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.projectile.TerribleChakram;

import net.minecraft.class_5617;

public class TerribleChakramRenderer extends AquamiraeEntityRenderer<TerribleChakram> {

    public TerribleChakramRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.TERRIBLE_CHAKRAM, "terrible_chakram");
    }
}
