// Stand-in for Forge's ForgeRegistries: the keys of the registries Forge adds to the game; here its
// data pack registry of biome modifiers (data/<namespace>/forge/biome_modifier/<name>.json).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.world.BiomeModifier;

public final class ForgeRegistries {

    private ForgeRegistries() {
    }

    public static final class Keys {
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.createRegistryKey(new ResourceLocation("forge", "biome_modifier"));

        private Keys() {
        }
    }
}
