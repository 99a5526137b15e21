// Stand-in for Minecraft's AmbientParticleSettings: the particle a biome shows around its players,
// and how often.
package net.minecraft.world.level.biome;

import net.minecraft.class_2394;

public record AmbientParticleSettings(class_2394 options, float probability) {
}
