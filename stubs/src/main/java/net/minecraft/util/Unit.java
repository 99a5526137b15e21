// Stand-in for Minecraft's Unit (Mojang names): the one value of a thing that holds no data.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public enum Unit {
    INSTANCE;

    public static final Codec<Unit> CODEC = Codec.unit(INSTANCE);
}
