// Stand-in for Minecraft's LootPoolEntryType (Mojang names, 1.21): a kind of loot pool entry, read
// with its codec.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;

public record LootPoolEntryType(MapCodec<? extends LootPoolSingletonContainer> codec) {
}
