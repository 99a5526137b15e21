// Stand-in for Minecraft's Registries (Mojang and SRG names): the keys of the registries.
package net.minecraft.core.registries;

import net.minecraft.class_5321;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class Registries {
    public static final class_5321<Registry<Registry<?>>> REGISTRY = key("root");
    public static final class_5321<Registry<Attribute>> ATTRIBUTE = key("attribute");
    public static final class_5321<Registry<EntityType<?>>> ENTITY_TYPE = key("entity_type");
    public static final class_5321<Registry<Item>> ITEM = key("item");
    public static final class_5321<Registry<Block>> BLOCK = key("block");
    public static final class_5321<Registry<SoundEvent>> SOUND_EVENT = key("sound_event");
    public static final class_5321<Registry<net.minecraft.class_2396<?>>> PARTICLE_TYPE = key("particle_type");
    public static final class_5321<Registry<MobEffect>> MOB_EFFECT = key("mob_effect");
    public static final class_5321<Registry<DataComponentType<?>>> DATA_COMPONENT_TYPE = key("data_component_type");
    public static final class_5321<Registry<DamageType>> DAMAGE_TYPE = key("damage_type");
    public static final class_5321<Registry<DamageType>> f_268580_ = DAMAGE_TYPE;
    public static final class_5321<Registry<Level>> DIMENSION = key("dimension");
    public static final class_5321<Registry<Biome>> BIOME = key("worldgen/biome");
    public static final class_5321<Registry<Biome>> f_256952_ = BIOME;
    public static final class_5321<Registry<net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver<?>>> CONFIGURED_CARVER = key("worldgen/configured_carver");
    public static final class_5321<Registry<net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver<?>>> f_257003_ = CONFIGURED_CARVER;
    public static final class_5321<Registry<net.minecraft.world.level.dimension.DimensionType>> DIMENSION_TYPE = key("dimension_type");
    public static final class_5321<Registry<net.minecraft.world.level.levelgen.feature.Feature<?>>> FEATURE = key("worldgen/feature");
    public static final class_5321<Registry<net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?>>> CONFIGURED_FEATURE = key("worldgen/configured_feature");
    public static final class_5321<Registry<net.minecraft.world.level.levelgen.placement.PlacedFeature>> PLACED_FEATURE = key("worldgen/placed_feature");

    public static final class_5321<Registry<net.minecraft.world.item.armortrim.TrimPattern>> TRIM_PATTERN = key("trim_pattern");
    public static final class_5321<Registry<net.minecraft.world.item.armortrim.TrimMaterial>> TRIM_MATERIAL = key("trim_material");
    public static final class_5321<Registry<net.minecraft.world.item.enchantment.Enchantment>> ENCHANTMENT = key("enchantment");
    public static final class_5321<Registry<net.minecraft.world.item.crafting.RecipeSerializer<?>>> RECIPE_SERIALIZER = key("recipe_serializer");
    public static final class_5321<Registry<net.minecraft.world.level.storage.loot.entries.LootPoolEntryType>> LOOT_POOL_ENTRY_TYPE = key("loot_pool_entry_type");

    static <T> class_5321<Registry<T>> key(String name) {
        return ResourceKey.createRegistryKey(new ResourceLocation("minecraft", name));
    }
}
