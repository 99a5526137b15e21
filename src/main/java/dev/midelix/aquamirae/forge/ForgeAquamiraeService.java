/*
 * Implements the AquamiraeService factory for Forge and returns Forge item classes for the shared
 * item types. Armor items are built as ForgeAquamiraeArmorItem and spawn eggs as
 * ForgeSpawnEggItem, and each one is constructed from exactly the arguments the caller passed.
 */
package dev.midelix.aquamirae.forge;

import dev.midelix.aquamirae.AquamiraeService;
import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;
import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;
import dev.midelix.aquamirae.forge.common.ForgeAquamiraeArmorItem;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.common.ForgeSpawnEggItem;

public final class ForgeAquamiraeService implements AquamiraeService {

    @Override
    public AquamiraeArmorItem newArmorItem(AquamiraeArmorMaterial material, ArmorItem.Type type, boolean glowing, Item.Properties properties) {
        return new ForgeAquamiraeArmorItem(material, type, glowing, properties);
    }

    @Override
    public <T extends Mob> SpawnEggItem newSpawnEggItem(Deferred<EntityType<T>> entitySupplier, int backgroundColor, int highlightColor, Item.Properties properties) {
        // The Deferred entity supplier is passed on as the supplier itself, so no EntityType is
        // resolved at this point.
        return new ForgeSpawnEggItem(entitySupplier, backgroundColor, highlightColor, properties);
    }
}
