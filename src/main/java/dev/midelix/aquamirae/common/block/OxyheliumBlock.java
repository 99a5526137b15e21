/*
 * Implements a hanging growth whose TYPE moves between STEM, EMPTY_BUD, BUD and RARE_BUD. Random
 * ticks forward to the scheduled-tick method, which can refill an EMPTY_BUD into a BUD or, more
 * rarely, a RARE_BUD. Breaking, touching or using a filled bud consumes it: a BUD restores air and
 * extends a status effect, a RARE_BUD drops experience, and both turn back into EMPTY_BUD. Only
 * filled buds glow, and a neighbour update breaks the block unless the block above holds it up.
 * WATERLOGGED is carried over on every TYPE change.
 */
package dev.midelix.aquamirae.common.block;

import dev.midelix.aquamirae.registry.AquamiraeBlocks;

import java.util.Locale;
import java.util.Objects;

import net.minecraft.class_10;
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

public class OxyheliumBlock extends class_2248 implements class_3737 {

    /**
     * Serialised values come from Type's lower-case names, for example rare_bud.
     */
    public static final class_2754<Type> TYPE = class_2754.method_11850("type", Type.class);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public OxyheliumBlock() {
        // Emissive rendering and the light level of 12 both depend on isGlowing, so only BUD and
        // RARE_BUD shine; other types give light 0.
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16019)
                .method_9626(class_2498.field_11528)
                .method_9629(0.8f, 1f)
                .method_9640()
                .method_29292()
                .method_9634()
                .method_23351(0.8f)
                .method_23352(0.8f)
                .method_26247((state, r, p) -> isGlowing(state))
                .method_26249((state, r, p) -> isGlowing(state))
                .method_9631(s -> isGlowing(s) ? 12 : 0));
        // The default is a dry STEM, and placement sets only WATERLOGGED, so anything placed
        // through this method starts as a STEM.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(WATERLOGGED, false)
                .method_11657(TYPE, Type.STEM));
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 reader, class_2338 pos) {
        return state.method_26227().method_15769();
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Only the exact still water type counts; any other fluid at the position leaves the block
        // dry.
        final var waterlogged = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        return this.method_9564()
                .method_11657(WATERLOGGED, waterlogged);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged block reports non-falling still water; otherwise it defers to the default
        // fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 facing, class_2680 facingState, class_1936 level, class_2338 currentPos, class_2338 facingPos) {
        // Schedules a water tick on neighbour changes while waterlogged, so the water inside keeps
        // flowing.
        if (state.method_11654(WATERLOGGED))
            level.method_39281(currentPos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        return super.method_9559(state, facing, facingState, level, currentPos, facingPos);
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        // Two navigation types treat this block as passable; any other type is blocked.
        return type == class_10.field_51 || type == class_10.field_48;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighborBlock, class_2338 fromPos, boolean moving) {
        super.method_9612(state, level, pos, neighborBlock, fromPos, moving);

        // stays only while hanging from a full block or another stem
        final var aboveState = level.method_8320(pos.method_10084());
        // Any block above for which method_26225 is true is enough support, and the check returns
        // early.
        if (aboveState.method_26225()) return;

        // method_28498 guards the lookup, because reading TYPE from a block that lacks the
        // property would throw.
        if (aboveState.method_28498(TYPE) && aboveState.method_11654(TYPE) == Type.STEM) return;

        // Breaks with drops, so an EMPTY_BUD, BUD or RARE_BUD above gives no support.
        level.method_22352(pos, true);
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 randomSource) {
        // Random ticks reuse the scheduled-tick logic, so regrowth happens through random ticking.
        this.method_9588(state, world, pos, randomSource);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 randomSource) {
        // Only an EMPTY_BUD can regrow; STEM and filled buds ignore ticks.
        if (state.method_11654(TYPE) != Type.EMPTY_BUD) return;

        // Uses Math.random instead of the supplied random source. Each call has a 10% chance to
        // regrow, and of that, 98% becomes a BUD (9.8% overall) and 2% a RARE_BUD (0.2% overall).
        if (Math.random() < 0.1) {
            if (!world.method_8608())
                world.method_8396(null, pos, class_3417.field_15065, class_3419.field_15245, 5, 1);

            if (Math.random() <= (double) 98 / 100) {
                world.method_14199(class_2398.field_11247, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 10, 0.5, 0.5, 0.5, 0.2);
                // Flag 3 both notifies neighbours and sends the change to clients, and WATERLOGGED
                // is copied from the old state.
                world.method_8652(pos, AquamiraeBlocks.OXYHELIUM.get()
                        .method_9564()
                        .method_11657(TYPE, Type.BUD)
                        .method_11657(WATERLOGGED, state.method_11654(WATERLOGGED)), 3);
            } else {
                world.method_14199(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 5, 0.5, 0.5, 0.5, 0.2);
                world.method_8652(pos, AquamiraeBlocks.OXYHELIUM.get()
                        .method_9564()
                        .method_11657(TYPE, Type.RARE_BUD)
                        .method_11657(WATERLOGGED, state.method_11654(WATERLOGGED)), 3);
            }
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Only filled buds emit display particles.
        if (state.method_11654(TYPE) != Type.BUD && state.method_11654(TYPE) != Type.RARE_BUD) return;

        for (int l = 0; l < 2; ++l) {
            // Two particles per call, within 1 block of the centre on each horizontal axis and
            // centred 1.2 above the base, with no velocity.
            final var x = pos.method_10263() + 0.5d + (random.method_43057() - 0.5d) * 2.0d;
            final var y = pos.method_10264() + 1.2d + (random.method_43057() - 0.5d) * 2.0d;
            final var z = pos.method_10260() + 0.5d + (random.method_43057() - 0.5d) * 2.0d;
            world.method_8406(class_2398.field_11247, x, y, z, 0, 0, 0);
        }
    }

    @Override
    public void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 entity) {
        // Hitting a STEM or an EMPTY_BUD does nothing.
        if (state.method_11654(TYPE) == Type.BUD) useBud(state, world, pos, entity);
        else if (state.method_11654(TYPE) == Type.RARE_BUD) useRareBud(state, world, pos, entity);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Any living entity touching a filled bud consumes it, not only players.
        if (entity instanceof final class_1309 user && state.method_11654(TYPE) == Type.BUD) {
            useBud(state, world, pos, user);
        } else if (entity instanceof final class_1309 user && state.method_11654(TYPE) == Type.RARE_BUD) {
            useRareBud(state, world, pos, user);
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 entity, class_3965 hit) {
        // Other types return PASS, so the interaction can fall through to other handlers.
        if (state.method_11654(TYPE) == Type.BUD) return useBud(state, level, pos, entity);
        if (state.method_11654(TYPE) == Type.RARE_BUD) return useRareBud(state, level, pos, entity);
        return class_1269.field_5811;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TYPE, WATERLOGGED);
    }

    private class_1269 useBud(class_2680 state, class_1937 level, class_2338 pos, class_1309 entity) {
        if (!level.method_8608())
            level.method_8396(null, pos, class_3417.field_15065, class_3419.field_15245, 5, 1);
        level.method_8652(pos, AquamiraeBlocks.OXYHELIUM.get()
                .method_9564()
                .method_11657(TYPE, Type.EMPTY_BUD)
                .method_11657(WATERLOGGED, state.method_11654(WATERLOGGED)), 3);

        // Burst particles are sent from the server so that every nearby client sees them.
        if (level instanceof final class_3218 serverLevel)
            serverLevel.method_14199(class_2398.field_11247, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 12, 0.5, 0.5, 0.5, 0.01);

        // Afterwards, the entity's air supply is restored to its maximum.
        entity.method_5855(entity.method_5748());
        // Adds 200 ticks to any remaining duration of the effect, e.g. 1100 becomes 1300; a fresh
        // application gets 200 ticks at amplifier 0.
        entity.method_6092(new class_1293(class_1294.field_5923, entity.method_6059(class_1294.field_5923) ? Objects.requireNonNull(entity.method_6112(class_1294.field_5923)).method_5584() + 200 : 200, 0));
        // Checked after the extension: once the total exceeds 1200 ticks, a second sound plays and
        // a 200-tick amplifier-1 effect is added. Ignoring time passing between uses, six
        // back-to-back uses reach exactly 1200, which is not enough, and a seventh crosses the
        // threshold.
        if (!level.method_8608() && entity.method_6059(class_1294.field_5923) && Objects.requireNonNull(entity.method_6112(class_1294.field_5923)).method_5584() > 1200) {
            level.method_8396(null, pos, class_3417.field_14564.comp_349(), class_3419.field_15245, 1, 1);
            entity.method_6092(new class_1293(class_1294.field_5916, 200, 1));
        }
        return class_1269.field_5812;
    }

    private class_1269 useRareBud(class_2680 state, class_1937 world, class_2338 pos, class_1309 entity) {
        if (!world.method_8608()) {
            // The sound and an experience orb worth 8 are created only on the server, so a
            // client-side call never spawns a duplicate orb.
            world.method_8396(null, pos, class_3417.field_14627, class_3419.field_15245, 0.6f, 1f);
            world.method_8649(new class_1303(world, pos.method_10263() + 0.5d, pos.method_10264() + 0.5d, pos.method_10260() + 0.5d, 8));
        }
        // The bud is emptied on both sides, so it can regrow later through the random tick.
        world.method_8652(pos, AquamiraeBlocks.OXYHELIUM.get()
                .method_9564()
                .method_11657(TYPE, Type.EMPTY_BUD)
                .method_11657(WATERLOGGED, state.method_11654(WATERLOGGED)), 3);
        return class_1269.field_5812;
    }

    private static boolean isGlowing(class_2680 state) {
        // The single rule behind both the light level and emissive rendering.
        return state.method_11654(TYPE) == Type.BUD || state.method_11654(TYPE) == Type.RARE_BUD;
    }

    public enum Type implements class_3542 {
        STEM, EMPTY_BUD, BUD, RARE_BUD;

        @Override
        public String method_15434() {
            // Lower-casing with Locale.ROOT keeps the serialised names the same on any system
            // locale.
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
