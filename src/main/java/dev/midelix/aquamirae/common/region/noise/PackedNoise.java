package dev.midelix.aquamirae.common.region.noise;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.class_6880;

/**
 * A 3D noise packed into a tile of lattice values made from its seed, repeating every
 * {@link #PERIOD} lattice cells. A sample lies between 0 and 1, blended smoothly between the
 * lattice values around it; the lattice is one cell every {@code cellSize} blocks.
 */
public final class PackedNoise {

    public static final int PERIOD = 32;

    public static final Codec<PackedNoise> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.LONG.fieldOf("seed").forGetter(noise -> noise.seed),
            Codec.INT.fieldOf("cell_size").forGetter(noise -> noise.cellSize)
    ).apply(instance, PackedNoise::new));

    /**
     * The noise written where it is used.
     */
    public static final Codec<class_6880<PackedNoise>> CODEC = DIRECT_CODEC.xmap(class_6880::method_40223, class_6880::comp_349);

    private final long seed;
    private final int cellSize;
    /**
     * 32 × 32 × 32 = 32768 bytes per noise, one for each lattice point of the tile.
     */
    private final byte[] values = new byte[PERIOD * PERIOD * PERIOD];

    public PackedNoise(long seed, int cellSize) {
        this.seed = seed;
        this.cellSize = cellSize;
        // java.util.Random with the same seed fills the same bytes, so one seed always gives the
        // same noise.
        new Random(seed).nextBytes(values);
    }

    public float sample(int x, int y, int z) {
        // floorDiv and floorMod keep negative coordinates continuous. With cellSize 4, x = -1
        // falls in cell -1 at fraction 3/4, not in cell 0. A cellSize of 0 throws
        // ArithmeticException.
        final var fx = Math.floorDiv(x, cellSize);
        final var fy = Math.floorDiv(y, cellSize);
        final var fz = Math.floorDiv(z, cellSize);
        final var tx = smooth(Math.floorMod(x, cellSize) / (float) cellSize);
        final var ty = smooth(Math.floorMod(y, cellSize) / (float) cellSize);
        final var tz = smooth(Math.floorMod(z, cellSize) / (float) cellSize);
        final var x00 = lerp(tx, value(fx, fy, fz), value(fx + 1, fy, fz));
        final var x10 = lerp(tx, value(fx, fy + 1, fz), value(fx + 1, fy + 1, fz));
        final var x01 = lerp(tx, value(fx, fy, fz + 1), value(fx + 1, fy, fz + 1));
        final var x11 = lerp(tx, value(fx, fy + 1, fz + 1), value(fx + 1, fy + 1, fz + 1));
        return lerp(tz, lerp(ty, x00, x10), lerp(ty, x01, x11));
    }

    private float value(int x, int y, int z) {
        // Each lattice coordinate wraps into 0..31, so the noise repeats every 32 × cellSize
        // blocks. With cellSize 8 that is 256 blocks.
        final var index = (Math.floorMod(x, PERIOD) * PERIOD + Math.floorMod(y, PERIOD)) * PERIOD + Math.floorMod(z, PERIOD);
        // & 0xFF reads the byte as unsigned, so values run from 0 to 1 rather than going negative.
        return (values[index] & 0xFF) / 255F;
    }

    private static float smooth(float t) {
        // Slope is 0 at t = 0 and t = 1, so neighbouring cells join without creases. t = 0.5 stays
        // 0.5.
        return t * t * (3 - 2 * t);
    }

    private static float lerp(float t, float from, float to) {
        return from + t * (to - from);
    }
}
