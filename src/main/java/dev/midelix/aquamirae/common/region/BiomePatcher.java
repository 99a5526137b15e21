/*
 * Declares the operations that patch code uses to change a biome: its carvers, placed features and
 * mob spawns, its climate, and its ambience and colors. IceMazePatcher drives it through these
 * calls and leaves the storage of each change to the implementation. Two default overloads accept
 * the intermediary-named key and holder types and forward to the regular methods.
 */
package dev.midelix.aquamirae.common.region;

import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6880;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public interface BiomePatcher {

    /**
     * IceMazePatcher calls this only in OVERRIDE spawner mode, before any addSpawn, so the spawns
     * added afterwards replace the biome's own spawns instead of joining them.
     */
    void clearSpawns();
    void addCarver(GenerationStep.Carving step, ResourceKey<ConfiguredWorldCarver<?>> carver);
    void addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature);
    void addSpawn(MobCategory category, MobSpawnSettings.SpawnerData spawnerData);
    void setPrecipitation(boolean precipitation);
    void setTemperature(float temperature);
    void setTemperatureModifier(Biome.TemperatureModifier modifier);
    void setDownfall(float downfall);
    void setAmbientParticle(AmbientParticleSettings particle);
    void setAmbientLoop(Holder<SoundEvent> sound);
    /**
     * Colors are packed 0xRRGGBB ints, such as 0xC0D8FF for the ice maze fog.
     */
    void setFogColor(int color);
    void setSkyColor(int color);
    void setWaterColor(int color);
    void setWaterFogColor(int color);

    /**
     * The mod's placed feature keys are written with the intermediary names (class_6796), as are
     * its sound holders (class_3414); these hand them on as the same keys and holders.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void addFeature(GenerationStep.Decoration step, class_5321<class_6796> feature) {
        // The raw cast drops the type arguments so the key can be passed on as a ResourceKey, with
        // the resulting unchecked warning suppressed above.
        addFeature(step, (ResourceKey) feature);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default void setAmbientLoop(class_6880<class_3414> sound) {
        setAmbientLoop((Holder) sound);
    }

}
