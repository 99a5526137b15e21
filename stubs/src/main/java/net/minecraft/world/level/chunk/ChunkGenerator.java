// Stand-in for Minecraft's ChunkGenerator (Mojang and SRG names): what makes a level's terrain;
// here only its sea level.
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {

    public abstract int getSeaLevel();
}
