/*
 * The root of the keepsake JSON: a "keepsakes" object mapping resource-location ids to
 * KeepsakeArmor definitions, with EMPTY as the fallback when nothing can be loaded.
 */
package dev.midelix.aquamirae.common.patreon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public record KeepsakeRepository(Map<ResourceLocation, KeepsakeArmor> keepsakes) {

    public static final Codec<KeepsakeRepository> CODEC = RecordCodecBuilder.create(it -> it.group(
            Codec.unboundedMap(ResourceLocation.CODEC, KeepsakeArmor.CODEC).fieldOf("keepsakes").forGetter(KeepsakeRepository::keepsakes)
    ).apply(it, KeepsakeRepository::new));

    /**
     * An immutable empty map; once loaded, no keepsakes can be generated.
     */
    public static final KeepsakeRepository EMPTY = new KeepsakeRepository(Map.of());

}
