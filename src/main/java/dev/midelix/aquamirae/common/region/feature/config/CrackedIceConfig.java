package dev.midelix.aquamirae.common.region.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.common.region.noise.NoiseLayer;

import net.minecraft.class_3037;

/**
 * Where the ice maze's water freezes: inside the outer mask, or inside the inner mask where the
 * carver mask leaves it.
 */
public record CrackedIceConfig(NoiseLayer outerMask, NoiseLayer innerMask, NoiseLayer carverMask) implements class_3037 {

    /**
     * All three masks are required. Each carries its own noise and threshold, so the masks can
     * differ in cell size as well as in cut-off.
     */
    public static final Codec<CrackedIceConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            NoiseLayer.CODEC.fieldOf("outer_mask").forGetter(CrackedIceConfig::outerMask),
            NoiseLayer.CODEC.fieldOf("inner_mask").forGetter(CrackedIceConfig::innerMask),
            NoiseLayer.CODEC.fieldOf("carver_mask").forGetter(CrackedIceConfig::carverMask)
    ).apply(instance, CrackedIceConfig::new));
}
