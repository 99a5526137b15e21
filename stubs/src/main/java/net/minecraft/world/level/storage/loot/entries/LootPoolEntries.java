// Stand-in for Minecraft's LootPoolEntries (Mojang names): the game's kinds of loot pool entries.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class LootPoolEntries {
    public static final LootPoolEntryType ITEM = Registry.register(BuiltInRegistries.LOOT_POOL_ENTRY_TYPE, new ResourceLocation("item"), new LootPoolEntryType(LootItem.CODEC));
}
