/*
 * Owns the single Registrar, created from FragmentumRegistry for Aquamirae.MOD_ID, that the
 * registry classes in this package register through, defines the keys of three data pack
 * registries, and through init sets the order in which these are set up.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.event.PathDefinition;
import dev.midelix.aquamirae.config.defs.EntityDef;
import dev.midelix.aquamirae.config.defs.ItemDef;
import dev.midelix.fragmentum.api.registry.FragmentumRegistry;
import dev.midelix.fragmentum.api.registry.Registrar;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * The mod's registrar, its data pack registries, and the classes that register its content.
 */
public final class AquamiraeRegistries {
    public static final Registrar REGISTRAR = FragmentumRegistry.INSTANCE.registrar(Aquamirae.MOD_ID);

    /**
     * Data pack registries come first, then each registry class is loaded, which registers its
     * entries.
     */
    public static void init() {
        // Each data pack registry is decoded with its entry type's DIRECT_CODEC; StartTest reads
        // SHIPBREAKER_PATH back from registryAccess.
        REGISTRAR.registerDatapackRegistry(Key.ITEM_CONFIG, ItemDef.DIRECT_CODEC);
        REGISTRAR.registerDatapackRegistry(Key.ENTITY_CONFIG, EntityDef.DIRECT_CODEC);
        REGISTRAR.registerDatapackRegistry(Key.SHIPBREAKER_PATH, PathDefinition.DIRECT_CODEC);

        // Reading another class's static field also loads it, so AquamiraeItems' field
        // initializers pull in AquamiraeEntityTypes and AquamiraeAbilitySets on their own; these
        // calls fix the order for the others.
        AquamiraeAttributes.init();
        AquamiraeEffects.init();
        AquamiraeSounds.init();
        AquamiraeParticleTypes.init();
        AquamiraeDataComponents.init();
        AquamiraeEntityTypes.init();
        AquamiraeAbilitySets.init();
        AquamiraeBlocks.init();
        AquamiraeItems.init();
        AquamiraeFeatures.init();
        AquamiraeRecipeSerializers.init();
        AquamiraeLootPoolEntries.init();
        AquamiraeCriteriaTriggers.init();
    }

    public interface Key {
        ResourceKey<Registry<ItemDef>> ITEM_CONFIG = ResourceKey.createRegistryKey(Aquamirae.id("item_config"));
        ResourceKey<Registry<EntityDef>> ENTITY_CONFIG = ResourceKey.createRegistryKey(Aquamirae.id("entity_config"));
        ResourceKey<Registry<PathDefinition>> SHIPBREAKER_PATH = ResourceKey.createRegistryKey(Aquamirae.id("shipbreaker_path"));
    }
}
