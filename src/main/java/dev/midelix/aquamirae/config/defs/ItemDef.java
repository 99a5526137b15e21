/*
 * Describes an item's config as a durability and slot-keyed modifier templates. DIRECT_CODEC reads
 * the fields inline, and CODEC wraps it in a RegistryFileCodec keyed to the item config registry,
 * so fields can hold a Holder of an entry.
 */
package dev.midelix.aquamirae.config.defs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.config.data.ModifierTemplateMap;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

import net.minecraft.core.Holder;
import net.minecraft.resources.RegistryFileCodec;

public record ItemDef(
        int durability,
        ModifierTemplateMap modifiers
) {
    public static final Codec<ItemDef> DIRECT_CODEC = RecordCodecBuilder.create(codec -> codec.group(
            Codec.INT.optionalFieldOf("durability", 0).forGetter(ItemDef::durability),
            ModifierTemplateMap.CODEC.optionalFieldOf("modifiers", ModifierTemplateMap.EMPTY).forGetter(ItemDef::modifiers)
    ).apply(codec, ItemDef::new));

    public static final Codec<Holder<ItemDef>> CODEC = RegistryFileCodec.m_135589_(AquamiraeRegistries.Key.ITEM_CONFIG, DIRECT_CODEC);

    public static final ItemDef DEFAULT = new ItemDef(16, ModifierTemplateMap.EMPTY);
}
