// Stand-in for Minecraft's Biome under its intermediary name.
package net.minecraft;

import net.minecraft.world.level.biome.Biome;

public class class_1959 extends Biome {

    public class_1959(ClimateSettings climateSettings) {
        super(climateSettings);
    }
}
