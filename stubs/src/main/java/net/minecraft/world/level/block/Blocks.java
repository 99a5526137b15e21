// Stand-in for Minecraft's Blocks (Mojang and SRG names): the vanilla blocks the game and the mod
// name.
package net.minecraft.world.level.block;

import net.minecraft.class_2248;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final class_2248 AIR = register("air");
    public static final class_2248 STONE = register("stone");
    public static final class_2248 WATER = register("water");
    public static final class_2248 ICE = register("ice");
    public static final class_2248 PACKED_ICE = register("packed_ice");
    public static final class_2248 SNOW_BLOCK = register("snow_block");
    public static final class_2248 CHEST = register("chest");
    public static final class_2248 DIRT = register("dirt");
    public static final class_2248 LECTERN = Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation("lectern"), new net.minecraft.class_3715(Block.Properties.of()));
    public static final class_2248 BLUE_ICE = register("blue_ice");
    public static final class_2248 SPRUCE_SLAB = register("spruce_slab");
    public static final class_2248 CAMPFIRE = Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation("campfire"), new net.minecraft.class_3922(Block.Properties.of()));
    public static final class_2248 BARREL = Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation("barrel"), new net.minecraft.class_3708(Block.Properties.of()));

    /**
     * Gives a plain block with default properties; the game gives each block its own properties,
     * and blocks such as chest or water their own classes.
     */
    static class_2248 register(String name) {
        return Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation(name), new class_2248(Block.Properties.of()));
    }

    public static void bootstrap() {
    }
}
