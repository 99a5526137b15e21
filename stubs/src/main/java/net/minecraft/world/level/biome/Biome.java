// Stand-in for Minecraft's Biome (Mojang and SRG names): a data-driven biome, here with its
// climate.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1959;

public class Biome {
    public static final Codec<Biome> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("has_precipitation").forGetter(biome -> biome.climateSettings.hasPrecipitation),
            Codec.FLOAT.fieldOf("temperature").forGetter(biome -> biome.climateSettings.temperature),
            Codec.FLOAT.fieldOf("downfall").forGetter(biome -> biome.climateSettings.downfall)
    ).apply(instance, (precipitation, temperature, downfall) -> new class_1959(new ClimateSettings(precipitation, temperature, downfall))));

    public final ClimateSettings climateSettings;

    public Biome(ClimateSettings climateSettings) {
        this.climateSettings = climateSettings;
    }

    public float getBaseTemperature() {
        return climateSettings.temperature;
    }

    public static class ClimateSettings {
        public boolean hasPrecipitation;
        public float temperature;
        public float downfall;

        public ClimateSettings(boolean hasPrecipitation, float temperature, float downfall) {
            this.hasPrecipitation = hasPrecipitation;
            this.temperature = temperature;
            this.downfall = downfall;
        }
    }
}
