// Stand-in for Minecraft's ChunkGenerator under its intermediary name, with the one generator of
// the stand-in's levels: a flat sea level.
package net.minecraft;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class class_2794 extends ChunkGenerator {
    private final int seaLevel;

    public class_2794(int seaLevel) {
        this.seaLevel = seaLevel;
    }

    @Override
    public int getSeaLevel() {
        return seaLevel;
    }

    public int method_16398() {
        return getSeaLevel();
    }
}
