package dev.midelix.aquamirae.common.region.noise;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_6880;

/**
 * A noise read on the ground plane, above a threshold. A sample is how far above the threshold the
 * noise lies, 0 at the threshold and 1 at the noise's top (negative below); a column is in the
 * layer where the sample is above 0.
 */
public record NoiseLayer(class_6880<PackedNoise> noise, float threshold) {

    public static final Codec<NoiseLayer> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            PackedNoise.CODEC.fieldOf("noise").forGetter(NoiseLayer::noise),
            Codec.FLOAT.fieldOf("threshold").forGetter(NoiseLayer::threshold)
    ).apply(instance, NoiseLayer::new));

    public float sample(int x, int z) {
        // The noise is read at y 0. For example, threshold 0.6 and noise 0.8 give (0.8 - 0.6) /
        // 0.4 = 0.5. A threshold of 1 divides by zero.
        return (noise.comp_349().sample(x, 0, z) - threshold) / (1 - threshold);
    }

    public boolean test(int x, int z) {
        // The test is strictly above 0, so noise exactly at the threshold lies outside the layer.
        return sample(x, z) > 0;
    }
}
