package dev.midelix.aquamirae.common.region.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.common.region.noise.NoiseLayer;

import net.minecraft.class_3037;

/**
 * The ice maze's walls: two wall layers, each with the height it reaches at its noise's top, and
 * the mask of the snow ground between them.
 */
public record IceWallsConfig(NoiseLayer wallLayer1, int wallLayer1Height, NoiseLayer wallLayer2, int wallLayer2Height,
                             NoiseLayer groundMask) implements class_3037 {

    /**
     * Each height comes right after its layer in the encoded form. All five fields are required,
     * and no range is applied to the heights while decoding.
     */
    public static final Codec<IceWallsConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            NoiseLayer.CODEC.fieldOf("wall_layer_1").forGetter(IceWallsConfig::wallLayer1),
            Codec.INT.fieldOf("wall_layer_1_height").forGetter(IceWallsConfig::wallLayer1Height),
            NoiseLayer.CODEC.fieldOf("wall_layer_2").forGetter(IceWallsConfig::wallLayer2),
            Codec.INT.fieldOf("wall_layer_2_height").forGetter(IceWallsConfig::wallLayer2Height),
            NoiseLayer.CODEC.fieldOf("ground_mask").forGetter(IceWallsConfig::groundMask)
    ).apply(instance, IceWallsConfig::new));
}
