/*
 * Declares the edits a biome patch can make: clearing and adding spawns, adding carvers and placed
 * features at a given step, and setting climate values and ambient effects. IceMazePatcher drives
 * it by calling these methods on one instance.
 */
package dev.midelix.aquamirae.common.region;

import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_2922;
import net.minecraft.class_3414;
import net.minecraft.class_4761;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_6796;
import net.minecraft.class_6880;

public interface BiomePatcher {

    /**
     * IceMazePatcher calls this only in OVERRIDE mode, and before any of its addSpawn calls.
     */
    void clearSpawns();

    void addCarver(class_2893.class_2894 carving, class_5321<class_2922<?>> carver);

    void addFeature(class_2893.class_2895 decoration, class_5321<class_6796> feature);

    void addSpawn(class_1311 mobCategory, class_5483.class_1964 spawnerData);

    void setPrecipitation(boolean precipitation);

    void setTemperature(float temperature);

    void setTemperatureModifier(class_1959.class_5484 temperatureModifier);

    void setDownfall(float downfall);

    void setAmbientParticle(class_4761 ambientParticle);

    void setAmbientLoop(class_6880<class_3414> ambientLoop);

    /**
     * The four color setters take plain ints; IceMazePatcher passes six-digit hex literals.
     */
    void setFogColor(int fogColor);

    void setSkyColor(int skyColor);

    void setWaterColor(int waterColor);

    void setWaterFogColor(int waterFogColor);

}
