// Stand-in for Minecraft's Biome (Mojang and SRG names): a data-driven biome.
package net.minecraft.world.level.biome;

public class Biome {
}
