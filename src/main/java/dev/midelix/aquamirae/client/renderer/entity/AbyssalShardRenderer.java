/*
 * Draws AbyssalShard projectiles with the model baked from the ABYSSAL_SHARD layer and the texture
 * textures/entity/abyssal_shard.png.
 */
package dev.midelix.aquamirae.client.renderer.entity;

import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.common.entity.projectile.AbyssalShard;

import net.minecraft.class_5617;

public class AbyssalShardRenderer extends AquamiraeEntityRenderer<AbyssalShard> {

    public AbyssalShardRenderer(class_5617.class_5618 context) {
        super(context, AquamiraeModelLayers.ABYSSAL_SHARD, "abyssal_shard");
    }
}
