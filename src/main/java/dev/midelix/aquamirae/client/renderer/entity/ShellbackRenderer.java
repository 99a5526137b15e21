/*
 * Renders shellbacks through the shared renderer base, which gets the name "shellback" and null in
 * place of a model layer.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.common.entity.Shellback;

import net.minecraft.class_5617;

public class ShellbackRenderer extends AquamiraeEntityRenderer<Shellback> {

    public ShellbackRenderer(class_5617.class_5618 context) {
        super(context, null, "shellback");
    }
}
