/*
 * Renders scuttlers through the shared renderer base, which gets the name "scuttler" and null in
 * place of a model layer.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.common.entity.Scuttler;

import net.minecraft.class_5617;

public class ScuttlerRenderer extends AquamiraeEntityRenderer<Scuttler> {

    public ScuttlerRenderer(class_5617.class_5618 context) {
        super(context, null, "scuttler");
    }
}
