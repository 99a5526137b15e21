/*
 * Registers one loot pool entry type, keepsake_armor, decoded with KeepsakeArmorLoot.CODEC; the
 * field keeps the type returned by get() as the class loads, and init only triggers that loading.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.patreon.KeepsakeArmorLoot;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryType;

public final class AquamiraeLootPoolEntries {
    public static final LootPoolEntryType KEEPSAKE_ARMOR = AquamiraeRegistries.REGISTRAR
            .register(Registries.LOOT_POOL_ENTRY_TYPE, Aquamirae.id("keepsake_armor"), () -> new LootPoolEntryType(KeepsakeArmorLoot.CODEC)).get();

    public static void init() {

    }
}
