/*
 * Converts surface cells across one whole chunk into class_2246.field_10295, following three masks
 * from the config. It only touches cells inside the ICE_MAZE tag that pass method_22351. Work
 * starts from the chunk's minimum corner wherever the origin lies in the chunk, on the layer one
 * below the generator's method_16398 value.
 */
package dev.midelix.aquamirae.common.region.feature;

import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.common.region.feature.config.CrackedIceConfig;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3031;
import net.minecraft.class_5821;

public class CrackedIceFeature extends class_3031<CrackedIceConfig> {

    public CrackedIceFeature() {
        super(CrackedIceConfig.CODEC);
    }

    @Override
    public boolean method_13151(class_5821<CrackedIceConfig> context) {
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
                if (!level.method_22351(pos)) continue;
                // A cell is converted when it is in the outer mask, or in the inner mask but not
                // the carver mask. A cell outside outer but inside both inner and carver is
                // skipped.
                if (!config.outerMask().test(x, z) && (!config.innerMask().test(x, z) || config.carverMask().test(x, z)))
                    continue;
                level.method_8652(pos, class_2246.field_10295.method_9564(), 2);
            }
        }
        return true;
    }
}
