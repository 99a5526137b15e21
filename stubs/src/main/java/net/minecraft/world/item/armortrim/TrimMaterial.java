// Stand-in for Minecraft's TrimMaterial (Mojang names): an armor trim's material, from the data
// packs (data/minecraft/trim_material), named by its asset.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record TrimMaterial(String assetName) {
    public static final Codec<TrimMaterial> DIRECT_CODEC = RecordCodecBuilder.create(it -> it.group(
            Codec.STRING.fieldOf("asset_name").forGetter(TrimMaterial::assetName)
    ).apply(it, TrimMaterial::new));
}
