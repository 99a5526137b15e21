// Stand-in for Minecraft's FeatureFlag (Mojang names): an experimental feature content may need;
// the stand-in game has none turned off.
package net.minecraft.world.flag;

public class FeatureFlag {
}
