/*
 * Renders maze roses, the projectile, by passing the shared renderer base the MAZE_ROSE model
 * layer and the name "maze_rose".
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.projectile.MazeRose;

import net.minecraft.class_5617;

public class MazeRoseRenderer extends AquamiraeEntityRenderer<MazeRose> {

    public MazeRoseRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.MAZE_ROSE, "maze_rose");
    }
}
