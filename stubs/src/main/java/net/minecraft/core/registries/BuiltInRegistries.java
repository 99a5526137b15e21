// Stand-in for Minecraft's BuiltInRegistries (Mojang and SRG names): the registries filled by the
// game and its mods at start, each also registered in REGISTRY under its key. Creating the
// attribute registry loads the class that fills it with the vanilla attributes.
package net.minecraft.core.registries;

import net.minecraft.class_2378;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BuiltInRegistries {
    public static final class_2378<Registry<?>> REGISTRY = new MappedRegistry<>((ResourceKey) Registries.REGISTRY);
    public static final class_2378<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE);
    public static final class_2378<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
    public static final class_2378<Item> ITEM = create(Registries.ITEM);
    public static final class_2378<Block> BLOCK = create(Registries.BLOCK);
    public static final class_2378<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);
    public static final class_2378<net.minecraft.class_2396<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE);
    public static final class_2378<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
    public static final class_2378<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
    public static final class_2378<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURE = create(Registries.FEATURE);
    public static final class_2378<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER);
    public static final class_2378<net.minecraft.world.level.storage.loot.entries.LootPoolEntryType> LOOT_POOL_ENTRY_TYPE = create(Registries.LOOT_POOL_ENTRY_TYPE);

    public static final class_2378<Attribute> f_256951_ = ATTRIBUTE;

    static {
        // Loading this class fills these registries with the game's entries at once, whereas in
        // Minecraft they are filled only when Bootstrap.bootStrap runs.
        Attributes.bootstrap();
        EntityType.bootstrap();
        Blocks.bootstrap();
        net.minecraft.world.item.Items.bootstrap();
    }

    public static <T> class_2378<T> create(ResourceKey<? extends Registry<T>> key) {
        final var registry = new MappedRegistry<T>(key);
        Registry.register((Registry) REGISTRY, key.location(), registry);
        return registry;
    }
}
