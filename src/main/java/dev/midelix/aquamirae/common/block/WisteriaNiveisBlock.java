/*
 * A two-part plant extending class_2320 with an extra NATURAL flag, which the upper half copies
 * from the lower half when method_9615 fills it in. The canBePlacedOn overloads, identical apart
 * from the level type, accept a spot when its block passes method_9695 and both positions above
 * pass method_22347. Support requires a top face passing method_26206 plus either the field_29823
 * tag or the parent's rule.
 */
package dev.midelix.aquamirae.common.block;

import dev.midelix.aquamirae.registry.AquamiraeBlocks;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2756;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_5281;

public class WisteriaNiveisBlock extends class_2320 {

    /**
     * Starts as true in the default state set by the constructor.
     */
    public static final class_2746 NATURAL = class_2746.method_11825("natural");

    public WisteriaNiveisBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564().method_11657(NATURAL, true));
    }

    public boolean canBePlacedOn(class_1937 level, class_2338 pos) {
        // pos is the supporting block itself, so pos+1 and pos+2 must both be free to hold the two
        // halves.
        return this.method_9695(level.method_8320(pos), level, pos) && level.method_22347(pos.method_10086(1)) && level.method_22347(pos.method_10086(2));
    }

    public boolean canBePlacedOn(class_5281 level, class_2338 pos) {
        return this.method_9695(level.method_8320(pos), level, pos) && level.method_22347(pos.method_10086(1)) && level.method_22347(pos.method_10086(2));
    }

    public class_1799 method_9574(class_1922 level, class_2338 pos, class_2680 state) {
        // Returns a fresh WISTERIA_NIVEIS stack whatever the state or half.
        return AquamiraeItems.WISTERIA_NIVEIS.get().method_7854();
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moving) {
        // Placing the lower half fills in the upper half when there is room for it
        if (state.method_11654(field_10929) == class_2756.field_12607 && world.method_22347(pos.method_10084())) {
            world.method_8652(pos.method_10084(), AquamiraeBlocks.WISTERIA_NIVEIS.get().method_9564()
                    .method_11657(field_10929, class_2756.field_12609)
                    .method_11657(NATURAL, state.method_11654(NATURAL)), 3);
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // NATURAL is added before the parent adds its own properties to the same builder.
        super.method_9515(builder.method_11667(NATURAL));
    }

    @Override
    protected boolean method_9695(class_2680 state, class_1922 level, class_2338 pos) {
        // Both conditions test the state at pos, not the block above it.
        return state.method_26206(level, pos, class_2350.field_11036)
                && (state.method_26164(class_3481.field_29823) || super.method_9695(state, level, pos));
    }
}
