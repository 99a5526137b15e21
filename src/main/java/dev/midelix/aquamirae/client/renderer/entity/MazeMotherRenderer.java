/*
 * Renders maze mothers by passing the shared entity renderer base the MAZE_MOTHER model layer and
 * the name "maze_mother".
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.MazeMother;

import net.minecraft.class_5617;

public class MazeMotherRenderer extends AquamiraeEntityRenderer<MazeMother> {

    public MazeMotherRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.MAZE_MOTHER, "maze_mother");
    }
}
