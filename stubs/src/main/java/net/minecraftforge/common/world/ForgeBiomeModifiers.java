// Stand-in for Forge's ForgeBiomeModifiers: the biome modifiers Forge ships; here forge:add_features,
// which adds placed features to a step of the biomes it names ({"biomes": "<biome id or #tag>",
// "features": [<placed feature ids>], "step": "<decoration step>"}). Biomes and features are kept
// by id and looked up when the modifier runs.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;

public final class ForgeBiomeModifiers {
    public static final ResourceLocation ADD_FEATURES = new ResourceLocation("forge", "add_features");

    private ForgeBiomeModifiers() {
    }

    public record AddFeaturesBiomeModifier(String biomes, List<ResourceLocation> features, GenerationStep.Decoration step) implements BiomeModifier {
        /**
         * The game also takes a list of biomes, and a single id or a #tag for features.
         */
        public static final MapCodec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.STRING.fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
                ResourceLocation.CODEC.listOf().fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
                Codec.STRING.xmap(name -> GenerationStep.Decoration.valueOf(name.toUpperCase(Locale.ROOT)), step -> step.name().toLowerCase(Locale.ROOT))
                        .fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)
        ).apply(instance, AddFeaturesBiomeModifier::new));

        @Override
        public void modify(Holder<Biome> biome, RegistryAccess registries) {
            if (!(biomes.startsWith("#") ? biome.is(TagKey.create(Registries.BIOME, new ResourceLocation(biomes.substring(1)))) : biome.is(new ResourceLocation(biomes))))
                return;
            final var placedFeatures = registries.registryOrThrow(Registries.PLACED_FEATURE);
            for (final var feature : features)
                biome.value().getGenerationSettings().features(step).add(placedFeatures.getHolderOrThrow(ResourceKey.create(Registries.PLACED_FEATURE, feature)));
        }
    }
}
