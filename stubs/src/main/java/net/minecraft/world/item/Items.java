// Stand-in for Minecraft's Items (Mojang and SRG names): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.class_1792;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers only five items, each put into the item registry when the class loads, where the game
 * registers every vanilla item.
 */
public class Items {
    public static final class_1792 EMERALD = register("emerald");
    public static final class_1792 SADDLE = register("saddle", new Item.Properties().stacksTo(1));
    public static final class_1792 SHEARS = register("shears", new Item.Properties().durability(238));
    public static final class_1792 CHEST = register("chest");
    public static final class_1792 STICK = register("stick");

    static class_1792 register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, new ResourceLocation(name), new class_1792(properties));
    }

    static class_1792 register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, new ResourceLocation(name), new class_1792(new Item.Properties()));
    }

    public static void bootstrap() {
    }
}
