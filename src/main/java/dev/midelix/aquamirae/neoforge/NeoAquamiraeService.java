/*
 * Implements the platform service on NeoForge. Armor items are built directly. Spawn eggs use
 * DeferredSpawnEggItem, which takes the entity type as a supplier, so the egg can be created
 * before the entity type registration is resolved.
 */
package dev.midelix.aquamirae.neoforge;

import dev.midelix.aquamirae.AquamiraeService;
import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;
import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

public final class NeoAquamiraeService implements AquamiraeService {

    @Override
    public AquamiraeArmorItem newArmorItem(AquamiraeArmorMaterial material, ArmorItem.Type type, boolean glowing, Item.Properties properties) {
        return new AquamiraeArmorItem(material, type, glowing, properties);
    }

    @Override
    public <T extends Mob> SpawnEggItem newSpawnEggItem(Deferred<EntityType<T>> entitySupplier, int backgroundColor, int highlightColor, Item.Properties properties) {
        // The Deferred is passed where a supplier is expected, so the entity type is resolved
        // lazily instead of being read at item construction.
        return new DeferredSpawnEggItem(entitySupplier, backgroundColor, highlightColor, properties);
    }
}
