// Stand-in for Minecraft's DimensionType: a data-driven kind of dimension, known by its key; the
// stand-in reads only whether it is natural.
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Codec;

public final class DimensionType {
    public static final Codec<DimensionType> DIRECT_CODEC = Codec.BOOL.optionalFieldOf("natural", false).codec()
            .xmap(DimensionType::new, DimensionType::natural);

    private final boolean natural;

    public DimensionType(boolean natural) {
        this.natural = natural;
    }

    public boolean natural() {
        return natural;
    }
}
