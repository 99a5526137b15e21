// Stand-in for Minecraft's ConfiguredWorldCarver: a data-driven carver, kept by its carver kind;
// the stand-in world carves nothing.
package net.minecraft.world.level.levelgen.carver;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;

public record ConfiguredWorldCarver<C>(ResourceLocation type) {
    public static final Codec<ConfiguredWorldCarver<?>> DIRECT_CODEC = ResourceLocation.CODEC.fieldOf("type")
            .codec().xmap(ConfiguredWorldCarver::new, ConfiguredWorldCarver::type);
}
