/*
 * Scatters two-block WISTERIA_NIVEIS plants around the feature origin, each on a height-map column
 * that passes canBePlacedOn. Returns true only if at least one plant was placed.
 */
package dev.midelix.aquamirae.common.region.feature;

import dev.midelix.aquamirae.registry.AquamiraeBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5821;

public class WisteriaNiveisFeature extends class_3031<class_3111> {

    public WisteriaNiveisFeature() {
        super(class_3111.field_24893);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        var anyPlaced = false;
        var count = context.method_33654().method_43051(4, 12);
        var pos = new class_2338.class_2339();
        // The loop bound is inclusive, so one more attempt is made than count.
        for (var i = 0; i <= count; i++) {
            // The offset is random and centred on the origin, and the int cast truncates it toward
            // zero.
            var x = (int) (context.method_33655().method_10263() + context.method_33654().method_43385(0.0, 5.0));
            var z = (int) (context.method_33655().method_10260() + context.method_33654().method_43385(0.0, 5.0));
            // y comes from height map field_13194 at (x, z), and canBePlacedOn tests the block
            // just below that.
            pos.method_10103(x, context.method_33652().method_8624(class_2902.class_2903.field_13194, x, z), z);
            if (AquamiraeBlocks.WISTERIA_NIVEIS.get().canBePlacedOn(context.method_33652(), pos.method_10074())) {
                // The lower and upper halves differ only in property field_12533. Flag 3 is used,
                // and the upper cell is written without an emptiness check.
                context.method_33652().method_8652(pos, AquamiraeBlocks.WISTERIA_NIVEIS.get().method_9564()
                        .method_11657(class_2741.field_12533, class_2756.field_12607), 3);
                context.method_33652().method_8652(pos.method_10084(), AquamiraeBlocks.WISTERIA_NIVEIS.get().method_9564()
                        .method_11657(class_2741.field_12533, class_2756.field_12609), 3);
                anyPlaced = true;
            }
        }
        return anyPlaced;
    }
}
