// Stand-in for Minecraft's PlacedFeature: a configured feature with where it is placed.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
