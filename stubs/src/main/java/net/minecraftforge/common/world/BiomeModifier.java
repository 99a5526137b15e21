// Stand-in for Forge's BiomeModifier: a data-driven change to biomes, run on each biome when the
// server starts. Its type names the kind; the stand-in knows Forge's forge:add_features.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public interface BiomeModifier {
    Codec<BiomeModifier> DIRECT_CODEC = Codec.of(new Codec.Decoder<>() {
        @Override
        public <T> DataResult<BiomeModifier> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> ResourceLocation.CODEC.parse(ops, map.get("type")).flatMap(type -> type.equals(ForgeBiomeModifiers.ADD_FEATURES)
                    ? ForgeBiomeModifiers.AddFeaturesBiomeModifier.CODEC.decode(ops, map).map(BiomeModifier.class::cast)
                    : DataResult.error("Unknown biome modifier type " + type)));
        }
    }, new Codec.Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BiomeModifier value) {
            return DataResult.error("Biome modifiers are not written");
        }
    });

    /**
     * Changes the biome; what the modifier names is looked up in the server's registries.
     */
    void modify(Holder<Biome> biome, RegistryAccess registries);
}
