/*
 * Raises ice walls across one chunk. For each column in the ICE_MAZE tag it samples two wall
 * layers, keeps the taller of their scaled heights, and builds the column with fragment. Where
 * both heights are zero or below, a single field_10491 block is placed only if the ground mask
 * covers the cell. Columns are anchored one below the generator's method_16398 value. Noise from
 * the second layer chooses between two body blocks inside every column.
 */
package dev.midelix.aquamirae.common.region.feature;

import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.common.region.feature.config.IceWallsConfig;
import dev.midelix.aquamirae.common.region.noise.PackedNoise;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3031;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public class IceWallsFeature extends class_3031<IceWallsConfig> {

    public IceWallsFeature() {
        super(IceWallsConfig.CODEC);
    }

    @Override
    public boolean method_13151(class_5821<IceWallsConfig> context) {
        var config = context.method_33656();
        var level = context.method_33652();
        var origin = level.method_22350(context.method_33655()).method_12004().method_8323();
        var pos = new class_2338.class_2339();
        for (var xOffset = 0; xOffset < 16; xOffset++) {
            for (var zOffset = 0; zOffset < 16; zOffset++) {
                int x = origin.method_10263() + xOffset;
                int z = origin.method_10260() + zOffset;
                pos.method_10103(x, context.method_33653().method_16398() - 1, z);
                if (!level.method_23753(pos).method_40220(AquamiraeRegion.ICE_MAZE)) continue;
                // Only layer 2's noise drives the block palette, whichever layer sets the height.
                PackedNoise paletteNoise = config.wallLayer2().noise().comp_349();
                // Scaled samples are truncated toward zero, so a height of 12 and a sample of 0.55
                // give 6.
                var layer1Height = (int) (config.wallLayer1Height() * config.wallLayer1().sample(x, z));
                var layer2Height = (int) (config.wallLayer2Height() * config.wallLayer2().sample(x, z));
                var isGround = config.groundMask().test(x, z);
                fragment(level, pos, paletteNoise, Math.max(layer1Height, layer2Height), isGround);
            }
        }
        return true;
    }

    /**
     * When height is positive, pos ends one above the last placed block; the caller resets it for
     * each column.
     */
    protected static void fragment(class_5281 level, class_2338.class_2339 pos, PackedNoise noise, int height, boolean isGround) {
        if (height <= 0) {
            if (!isGround) return;
            level.method_8652(pos, class_2246.field_10491.method_9564(), 2);
        } else {
            // The column is sunk by half its height and capped with the top block
            var offset = height / 2;
            pos.method_10104(class_2350.field_11033, offset);
            // For height 6, offset is 3 and i runs from -3 to 5. That places nine blocks, from 3
            // below the anchor to 5 above it, and the top one is field_10491.
            for (var i = -offset; i < height; i++) {
                class_2248 block;
                if (i + 1 == height) block = class_2246.field_10491;
                else if (noise.sample((64 + pos.method_10263()) * 4, pos.method_10264() * 4, (64 + pos.method_10260()) * 4) > 0.6F)
                    block = class_2246.field_10384;
                else block = class_2246.field_10225;
                level.method_8652(pos, block.method_9564(), 2);
                pos.method_10098(class_2350.field_11036);
            }
        }
    }
}
