// Stand-in for NeoForge's BiomeModifier: a data-driven change to biomes, run on each biome in each
// phase when the server starts; its type names the serializer (a MapCodec) that reads it.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface BiomeModifier {
    /**
     * A modifier as the data packs write it: {"type": <serializer id>, ...its settings}.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    Codec<BiomeModifier> DIRECT_CODEC = Codec.of(new Codec.Decoder<>() {
        @Override
        public <T> DataResult<BiomeModifier> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> ResourceLocation.CODEC.parse(ops, map.get("type")).flatMap(type -> {
                final MapCodec serializer = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get(type);
                if (serializer == null) return DataResult.error("Unknown biome modifier type " + type);
                return (DataResult<BiomeModifier>) serializer.decode(ops, map);
            }));
        }
    }, new Codec.Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BiomeModifier value) {
            // Encoding always fails here; NeoForge's dispatch codec can write modifiers.
            return DataResult.error("Biome modifiers are not written");
        }
    });

    void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

    MapCodec<? extends BiomeModifier> codec();

    enum Phase {
        BEFORE_EVERYTHING,
        ADD,
        REMOVE,
        MODIFY,
        AFTER_EVERYTHING
    }
}
