/*
 * Holds modifier templates grouped by equipment slot, read from config through a map codec, and
 * resolves them into a ModifierMap of concrete modifiers.
 */
package dev.midelix.aquamirae.config.data;

import com.mojang.serialization.Codec;

import dev.midelix.aquamirae.common.AquamiraeCodecs;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;

public record ModifierTemplateMap(Map<EquipmentSlot, List<ModifierTemplate>> map) {

    /**
     * Each slot's template list becomes that slot's multimap, and an empty map resolves to a
     * ModifierMap with no slots.
     */
    public ModifierMap resolve() {
        final var builder = ModifierMap.builder();
        builder.putAll(this);
        return builder.build();
    }

    public static final Codec<ModifierTemplateMap> CODEC = Codec.unboundedMap(AquamiraeCodecs.EQUIPMENT_SLOT, ModifierTemplate.CODEC.listOf())
            .xmap(ModifierTemplateMap::new, ModifierTemplateMap::map);

    public static final ModifierTemplateMap EMPTY = new ModifierTemplateMap(Map.of());
}
