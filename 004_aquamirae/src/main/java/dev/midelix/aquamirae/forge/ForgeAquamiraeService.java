/*
 * Supplies Forge-specific item factories for AquamiraeService, so shared code can get platform
 * armor and spawn egg items without referencing Forge classes.
 */
package dev.midelix.aquamirae.forge;

import dev.midelix.aquamirae.AquamiraeService;
import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;
import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;
import dev.midelix.aquamirae.forge.common.ForgeAquamiraeArmorItem;
import dev.midelix.fragmentum.registry.DeferredEntity;

import java.util.function.Supplier;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.common.ForgeSpawnEggItem;

public final class ForgeAquamiraeService implements AquamiraeService {

    @Override
    public AquamiraeArmorItem newArmorItem(AquamiraeArmorMaterial material, ArmorItem.Type type, boolean unshaded, Item.Properties properties) {
        // Returns the Forge subclass rather than the base armor item, so the item carries its
        // client extension hook.
        return new ForgeAquamiraeArmorItem(material, type, unshaded, properties);
    }

    @Override
    public SpawnEggItem newSpawnEggItem(DeferredEntity<? extends Mob> entitySupplier, int backgroundColor, int highlightColor, Item.Properties properties) {
        // The raw Supplier cast lets the deferred entity reach ForgeSpawnEggItem, which reads the
        // entity type through that supplier rather than at construction.
        return new ForgeSpawnEggItem((Supplier) entitySupplier, backgroundColor, highlightColor, properties);
    }
}
