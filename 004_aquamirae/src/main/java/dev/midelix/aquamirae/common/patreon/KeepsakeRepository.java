/*
 * Holds keepsake armor definitions keyed by identifier, decoded from a JSON object whose
 * "keepsakes" field maps key strings to KeepsakeArmor entries.
 */
package dev.midelix.aquamirae.common.patreon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

import net.minecraft.class_2960;

public record KeepsakeRepository(Map<class_2960, KeepsakeArmor> keepsakes) {

    public static final Codec<KeepsakeRepository> CODEC = RecordCodecBuilder.create(it -> it.group(
            Codec.unboundedMap(class_2960.field_25139, KeepsakeArmor.CODEC)
                    .fieldOf("keepsakes")
                    .forGetter(KeepsakeRepository::keepsakes)
    ).apply(it, KeepsakeRepository::new));

    /**
     * Fallback used when neither source nor cache yields data.
     */
    public static final KeepsakeRepository EMPTY = new KeepsakeRepository(Map.of());

}
