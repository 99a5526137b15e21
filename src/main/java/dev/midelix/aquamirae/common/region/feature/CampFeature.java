/*
 * Builds a small camp on the surface: a lit campfire, two three-slab benches two blocks to either
 * side, and a random number of barrels, some topped with a pirate pouch. A single mutable position
 * is shared by the entry point and both helpers. Each helper resets it with method_10103 before
 * reading, because a successful surface check moves it up. Generation fails as a whole only when
 * the chosen surface block is not class_2246.field_10491. Benches and barrels simply skip cells
 * that do not fit.
 */
package dev.midelix.aquamirae.common.region.feature;

import dev.midelix.aquamirae.common.block.StashBlock;
import dev.midelix.aquamirae.common.region.feature.config.CampConfig;
import dev.midelix.aquamirae.registry.AquamiraeBlocks;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2621;
import net.minecraft.class_3031;
import net.minecraft.class_3708;
import net.minecraft.class_3922;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

public class CampFeature extends class_3031<CampConfig> {

    public CampFeature() {
        super(CampConfig.CODEC);
    }

    @Override
    public boolean method_13151(class_5821<CampConfig> context) {
        var level = context.method_33652();
        var random = context.method_33654();
        // The checked block sits one below the generator's method_16398 value, raised by the
        // configured height. For example, 63 and a height of 1 put it at y 63.
        var pos = context.method_33655().method_25503()
                .method_33098(context.method_33653().method_16398() - 1)
                .method_10104(class_2350.field_11036, context.method_33656().height());
        if (!level.method_8320(pos).method_27852(class_2246.field_10491)) return false;
        // The campfire goes one block above the checked surface, so cy (the campfire y minus 1) is
        // the surface layer that benches and barrels test.
        pos.method_10098(class_2350.field_11036);
        var campfireState = class_2246.field_17350.method_9564().method_11657(class_3922.field_17352, true);
        level.method_8652(pos, campfireState, 2);
        var cx = pos.method_10263();
        var cy = pos.method_10264() - 1;
        var cz = pos.method_10260();
        // A coin flip picks the layout. Benches at x±2 run along z, since field_11035 steps only
        // in z; benches at z±2 run along x, since field_11034 steps only in x.
        var xAxis = random.method_43056();
        if (xAxis) {
            placeBench(level, pos, cx + 2, cy, cz, class_2350.field_11035);
            placeBench(level, pos, cx - 2, cy, cz, class_2350.field_11035);
        } else {
            placeBench(level, pos, cx, cy, cz + 2, class_2350.field_11034);
            placeBench(level, pos, cx, cy, cz - 2, class_2350.field_11034);
        }
        placeBarrels(context.method_33656(), level, random, pos, cx, cy, cz);
        return true;
    }

    /**
     * Lays slabs at offsets -1, 0 and 1 along direction from the base cell. Each cell needs
     * field_10491 at baseY and air above, otherwise that slab is skipped.
     */
    protected void placeBench(class_1936 level, class_2338.class_2339 pos, int baseX, int baseY, int baseZ, class_2350 direction) {
        var slab = class_2246.field_10071.method_9564();
        for (var i = -1; i <= 1; i++) {
            var x = baseX + direction.method_10148() * i;
            var z = baseZ + direction.method_10165() * i;
            pos.method_10103(x, baseY, z);
            if (level.method_8320(pos).method_27852(class_2246.field_10491)) {
                pos.method_10098(class_2350.field_11036);
                if (level.method_8320(pos).method_26215())
                    level.method_8652(pos, slab, 2);
            }
        }
    }

    protected void placeBarrels(CampConfig config, class_1936 level, class_5819 random, class_2338.class_2339 pos, int cx, int cy, int cz) {
        // method_43048 takes an exclusive bound, so barrelCount() must be positive. A value of 3
        // gives 1 to 3 attempts.
        var barrelCount = 1 + random.method_43048(config.barrelCount());
        for (var i = 0; i < barrelCount; i++) {
            // Offsets range from -3 to 3 on each axis. A rejected draw uses up its attempt rather
            // than retrying, so fewer barrels may appear than attempts made.
            var dx = random.method_43048(7) - 3;
            var dz = random.method_43048(7) - 3;
            // Keep barrels off the ring right around the campfire
            if (Math.abs(dx) >= 2 || Math.abs(dz) >= 2) {
                var x = cx + dx;
                var z = cz + dz;
                pos.method_10103(x, cy, z);
                // The air check also keeps barrels off cells already taken by bench slabs or
                // earlier barrels.
                if (level.method_8320(pos).method_27852(class_2246.field_10491)) {
                    pos.method_10098(class_2350.field_11036);
                    if (level.method_8320(pos).method_26215()) {
                        var barrelFacing = class_2350.class_2353.field_11062.method_10183(random);
                        level.method_8652(pos, class_2246.field_16328.method_9564()
                                .method_11657(class_3708.field_16320, barrelFacing), 2);
                        // The loot table and a random seed are stored in the barrel's block entity
                        // rather than filling it now.
                        if (level.method_8321(pos) instanceof class_2621 container)
                            container.method_11285(config.barrelLootTable(), random.method_43055());
                        // About half the barrels get a pouch on the block above, placed without an
                        // air check.
                        if (!random.method_43056()) {
                            pos.method_10098(class_2350.field_11036);
                            var pouchFacing = class_2350.class_2353.field_11062.method_10183(random);
                            level.method_8652(pos, AquamiraeBlocks.PIRATE_POUCH.get().method_9564()
                                    .method_11657(StashBlock.field_11177, pouchFacing), 2);
                        }
                    }
                }
            }
        }
    }
}
