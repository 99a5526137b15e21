// Stand-in for Minecraft's FeatureConfiguration under its intermediary name (FeatureConfig).
package net.minecraft;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public interface class_3037 extends FeatureConfiguration {
}
