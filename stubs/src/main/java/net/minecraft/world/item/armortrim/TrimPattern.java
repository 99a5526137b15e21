// Stand-in for Minecraft's TrimPattern (Mojang names): an armor trim's pattern, from the data packs
// (data/minecraft/trim_pattern), named by its asset.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public record TrimPattern(ResourceLocation assetId) {
    public static final Codec<TrimPattern> DIRECT_CODEC = RecordCodecBuilder.create(it -> it.group(
            ResourceLocation.CODEC.fieldOf("asset_id").forGetter(TrimPattern::assetId)
    ).apply(it, TrimPattern::new));
}
