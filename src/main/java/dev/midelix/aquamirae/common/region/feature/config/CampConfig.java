package dev.midelix.aquamirae.common.region.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_3037;

/**
 * A camp: its height above sea level, the most barrels it may have (at least 1), and their loot
 * table.
 */
public record CampConfig(int height, int barrelCount, class_2960 barrelLootTable) implements class_3037 {

    /**
     * All three fields are required in the encoded form, and a missing one fails decoding. Numbers
     * are taken as written, with no range applied here.
     */
    public static final Codec<CampConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("height").forGetter(CampConfig::height),
            Codec.INT.fieldOf("barrel_count").forGetter(CampConfig::barrelCount),
            class_2960.field_25139.fieldOf("barrel_loot_table").forGetter(CampConfig::barrelLootTable)
    ).apply(instance, CampConfig::new));
}
