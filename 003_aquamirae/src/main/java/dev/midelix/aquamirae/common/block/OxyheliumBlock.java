/*
 * A block whose TYPE state (stem, empty bud, bud, rare bud) and water flag drive all its
 * behaviour. Buds light up and emit particles. A bud is spent when a player triggers method_9606,
 * a living entity triggers method_9548, or a player uses it through method_9534: it turns into an
 * EMPTY_BUD and applies status effects or spawns an entity. An EMPTY_BUD can turn back into a bud
 * on method_9588. A block is removed on a neighbour change unless the block above passes
 * method_26225 or is a stem.
 */
package dev.midelix.aquamirae.common.block;

import dev.midelix.aquamirae.registry.AquamiraeBlocks;

import java.util.Locale;
import java.util.Objects;

import net.minecraft.class_10;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3620;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Each state change made here rebuilds the state from OXYHELIUM's default and copies WATERLOGGED
 * across, so the water flag survives a bud emptying or regrowing.
 */
@SuppressWarnings("deprecation")
public class OxyheliumBlock extends class_2248 implements class_3737 {

    /**
     * Stored under the names from Type.method_15434, such as "rare_bud".
     */
    public static final class_2754<Type> TYPE = class_2754.method_11850("type", Type.class);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Placement in method_9605 starts from this default, so a placed block is always a STEM, with
     * only the water flag taken from the target position.
     */
    public OxyheliumBlock() {
        super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16019).method_9626(class_2498.field_11528)
                .method_9629(0.8F, 1.0F).method_9640().method_29292().method_9634()
                .method_23351(0.8F).method_23352(0.8F).method_26247((state, block, pos) -> {
                    // This predicate, the one below and the value function at 58 depend only on
                    // TYPE: BUD and RARE_BUD give true and 12, while STEM and EMPTY_BUD give false
                    // and 0.
                    return isGlowing(state);
                }).method_26249((state, block, pos) -> {
                    return isGlowing(state);
                }).method_9631((state) -> {
                    return isGlowing(state) ? 12 : 0;
                }));
        this.method_9590(this.field_10647.method_11664()
                .method_11657(WATERLOGGED, false)
                .method_11657(TYPE, Type.STEM)
        );
    }

    /**
     * The result depends only on the fluid state, so it follows the WATERLOGGED flag through
     * method_9545.
     */
    public boolean method_9579(class_2680 state, class_1922 reader, class_2338 pos) {
        return state.method_26227().method_15769();
    }

    /**
     * Only water counts; any other fluid at the position leaves WATERLOGGED false.
     */
    public class_2680 method_9605(class_1750 context) {
        var fluid = context.method_8045().method_8316(context.method_8037());
        var hasFluid = fluid.method_15772() == class_3612.field_15910;
        return this.method_9564().method_11657(WATERLOGGED, hasFluid);
    }

    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED)
                ? class_3612.field_15910.method_15729(false)
                : super.method_9545(state);
    }

    /**
     * While waterlogged, every neighbour change schedules a water tick here using water's own
     * delay; the returned state is still the parent's.
     */
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighbourState, class_1936 level,
                                  class_2338 pos, class_2338 neighbourPos) {
        if (state.method_11654(WATERLOGGED))
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        return super.method_9559(state, direction, neighbourState, level, pos, neighbourPos);
    }

    /**
     * True only for the two class_10 values field_51 and field_48, whatever the state or position.
     */
    public boolean method_9516(class_2680 state, class_1922 worldIn, class_2338 pos, class_10 type) {
        return type == class_10.field_51 || type == class_10.field_48;
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighborBlock, class_2338 fromPos, boolean moving) {
        super.method_9612(state, world, pos, neighborBlock, fromPos, moving);
        // Only the block directly above is inspected, even when the change came from another side.
        class_2680 blockstate = world.method_8320(pos.method_10084());

        // Stays only while the block above passes this check or is another stem
        if (blockstate.method_26225()) return;
        else if (blockstate.method_28498(TYPE) && blockstate.method_11654(TYPE) == Type.STEM) return;
        world.method_22352(pos, true);
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Only EMPTY_BUD regrows. Each call has a 10% chance; of those, 98% become BUD and the
        // rest RARE_BUD, so about 0.1 × 0.02 = 0.2% of calls give a rare bud.
        if (state.method_11654(TYPE) != Type.EMPTY_BUD) return;

        if (Math.random() < 0.1) {
            if (!world.method_8608())
                world.method_8396(null, pos, class_3417.field_15065, class_3419.field_15245, 5.0f, 1.0f);
            if (Math.random() <= 0.98) {
                // A bud gets 10 field_11247 particles and a rare bud gets 5 field_11211 particles,
                // both centred on the block with a spread of 0.5.
                world.method_14199(class_2398.field_11247,
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        10, 0.5, 0.5, 0.5, 0.2);
                world.method_8652(pos, AquamiraeBlocks.OXYHELIUM.get().method_9564()
                        .method_11657(TYPE, Type.BUD)
                        .method_11657(WATERLOGGED, state.method_11654(WATERLOGGED)), 3);
            } else {
                world.method_14199(class_2398.field_11211,
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        5, 0.5, 0.5, 0.5, 0.2);
                world.method_8652(pos, AquamiraeBlocks.OXYHELIUM.get().method_9564()
                        .method_11657(TYPE, Type.RARE_BUD)
                        .method_11657(WATERLOGGED, state.method_11654(WATERLOGGED)), 3);
            }
        }
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Two particles per call, each up to ±1 from the block centre horizontally and centred 1.2
        // above the base; a random value of 0.75 gives an offset of (0.75 − 0.5) × 2 = 0.5.
        if (state.method_11654(TYPE) != Type.BUD && state.method_11654(TYPE) != Type.RARE_BUD) return;
        for (var l = 0; l < 2; l++) {
            var px = pos.method_10263() + 0.5D + (random.method_43057() - 0.5D) * 2;
            var py = pos.method_10264() + 1.2D + (random.method_43057() - 0.5D) * 2;
            var pz = pos.method_10260() + 0.5D + (random.method_43057() - 0.5D) * 2;
            world.method_8406(class_2398.field_11247, px, py, pz, 0, 0, 0);
        }
    }

    public void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 entity) {
        if (state.method_11654(TYPE) == Type.BUD) useBud(state, world, pos, entity);
        else if (state.method_11654(TYPE) == Type.RARE_BUD) useRareBud(state, world, pos, entity);
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Only class_1309 entities trigger a bud; any other entity is ignored.
        if (entity instanceof class_1309 living && state.method_11654(TYPE) == Type.BUD)
            useBud(state, world, pos, living);
        else if (entity instanceof class_1309 living && state.method_11654(TYPE) == Type.RARE_BUD)
            useRareBud(state, world, pos, living);
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 entity, class_1268 hand, class_3965 hitResult) {
        if (state.method_11654(TYPE) == Type.BUD) return useBud(state, world, pos, entity);
        else if (state.method_11654(TYPE) == Type.RARE_BUD) return useRareBud(state, world, pos, entity);
        // Reached for STEM and EMPTY_BUD; both helpers return field_5812 instead.
        return class_1269.field_5811;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be declared here for the method_11657 calls elsewhere to be valid.
        builder.method_11667(TYPE, WATERLOGGED);
    }

    private class_1269 useBud(class_2680 state, class_1937 world, class_2338 pos, class_1309 entity) {
        // The sound plays only where method_8608 is false, but the state change and effects below
        // run on both sides.
        if (!world.method_8608()) world.method_8396(null, pos, class_3417.field_15065, class_3419.field_15245, 5.0f, 1.0f);
        world.method_8652(pos, AquamiraeBlocks.OXYHELIUM.get().method_9564()
                .method_11657(TYPE, Type.EMPTY_BUD)
                .method_11657(WATERLOGGED, state.method_11654(WATERLOGGED)), 3);
        if (world instanceof class_3218 server)
            server.method_14199(class_2398.field_11247,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    12, 0.5, 0.5, 0.5, 0.01);
        entity.method_5855(entity.method_5748());
        // The new duration is the current field_5923 duration plus 200, or 200 if the effect is
        // absent, so uses stack: 1100 remaining becomes 1300.
        entity.method_6092(new class_1293(class_1294.field_5923, (entity.method_6059(class_1294.field_5923)
                ? Objects.requireNonNull(entity.method_6112(class_1294.field_5923)).method_5584() : 0) + 200, 0));
        // Checked after stacking. Above 20 × 60 = 1200, field_5916 is added for 200 at amplifier
        // 1; with no time passing, six uses reach exactly 1200 and only the seventh, at 1400,
        // triggers it.
        if (!world.method_8608() && entity.method_6059(class_1294.field_5923)
                && Objects.requireNonNull(entity.method_6112(class_1294.field_5923)).method_5584() > 20 * 60) {
            world.method_8396(null, pos, class_3417.field_14564.comp_349(), class_3419.field_15245, 1, 1);
            entity.method_6092(new class_1293(class_1294.field_5916, 200, 1));
        }
        return class_1269.field_5812;
    }

    private class_1269 useRareBud(class_2680 state, class_1937 world, class_2338 pos, class_1309 entity) {
        // The sound and the class_1303 spawn at the block centre (value 8) happen only where
        // method_8608 is false, while the state change below runs on both sides; no effects are
        // applied.
        if (!world.method_8608()) {
            world.method_8396(null, pos, class_3417.field_14627, class_3419.field_15245, 0.6f,
                    1);
            world.method_8649(
                    new class_1303(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 8));
        }
        world.method_8652(pos, AquamiraeBlocks.OXYHELIUM.get().method_9564()
                .method_11657(TYPE, Type.EMPTY_BUD)
                .method_11657(WATERLOGGED, state.method_11654(WATERLOGGED)), 3);
        return class_1269.field_5812;
    }

    private static boolean isGlowing(class_2680 state) {
        return state.method_11654(TYPE) == Type.BUD || state.method_11654(TYPE) == Type.RARE_BUD;
    }

    public enum Type implements class_3542 {
        STEM, EMPTY_BUD, BUD, RARE_BUD;

        @Override
        public String method_15434() {
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
