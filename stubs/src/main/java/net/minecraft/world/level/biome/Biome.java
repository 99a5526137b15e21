// Stand-in for Minecraft's Biome (Mojang and SRG names): a data-driven biome with its climate,
// its special effects, its carvers and features, and the mobs it spawns. The climate and effects
// fields are public and writable, as the loaders' access wideners make them.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1959;

public class Biome {
    /**
     * Only the three climate fields are read, so the temperature modifier is always NONE and
     * effects, carvers, features and spawns keep their defaults; the game's biome codec also reads
     * an optional temperature_modifier and the effects.
     */
    public static final Codec<Biome> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("has_precipitation").forGetter(biome -> biome.f_47437_.hasPrecipitation()),
            Codec.FLOAT.fieldOf("temperature").forGetter(biome -> biome.f_47437_.temperature()),
            Codec.FLOAT.fieldOf("downfall").forGetter(biome -> biome.f_47437_.downfall())
    ).apply(instance, (precipitation, temperature, downfall) -> new class_1959(new ClimateSettings(precipitation, temperature, TemperatureModifier.NONE, downfall))));

    public ClimateSettings f_47437_;
    public BiomeSpecialEffects f_47443_ = new BiomeSpecialEffects.Builder().build();
    private final BiomeGenerationSettings generationSettings = new BiomeGenerationSettings();
    private final MobSpawnSettings mobSettings = new MobSpawnSettings();

    public Biome(ClimateSettings climateSettings) {
        this.f_47437_ = climateSettings;
    }

    public float getBaseTemperature() {
        return f_47437_.temperature();
    }

    public boolean hasPrecipitation() {
        return f_47437_.hasPrecipitation();
    }

    public BiomeSpecialEffects getSpecialEffects() {
        return f_47443_;
    }

    public BiomeGenerationSettings getGenerationSettings() {
        return generationSettings;
    }

    public MobSpawnSettings getMobSettings() {
        return mobSettings;
    }

    public BiomeGenerationSettings m_47536_() {
        return getGenerationSettings();
    }

    public MobSpawnSettings m_47518_() {
        return getMobSettings();
    }

    public record ClimateSettings(boolean hasPrecipitation, float temperature, TemperatureModifier temperatureModifier, float downfall) {

        public boolean f_263819_() {
            return hasPrecipitation;
        }

        public float f_47683_() {
            return downfall;
        }
    }

    public enum TemperatureModifier {
        NONE,
        FROZEN
    }
}
