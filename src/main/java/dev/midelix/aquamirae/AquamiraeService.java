/*
 * Platform hooks for building armor and spawn egg items, reached through Aquamirae.SERVICE. Each
 * overload taking class_ types is a default method that converts its arguments and calls the
 * abstract overload of the same name. An implementation therefore supplies only the two abstract
 * methods.
 */
package dev.midelix.aquamirae;

import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;
import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public interface AquamiraeService {

    /**
     * The implementations are written in Mojang names; these intermediary forms hand over to them.
     */
    default AquamiraeArmorItem newArmorItem(AquamiraeArmorMaterial material, class_1738.class_8051 type, boolean glowing, class_1792.class_1793 properties) {
        // type.asType() converts the class_1738.class_8051 value to ArmorItem.Type; material,
        // glowing and properties pass through unchanged.
        return newArmorItem(material, type.asType(), glowing, properties);
    }

    @SuppressWarnings("unchecked")
    default <T extends class_1308> class_1826 newSpawnEggItem(
            Deferred<class_1299<T>> entityType, int backgroundColor,
            int highlightColor, class_1792.class_1793 properties) {
        // The double cast through Deferred<?> changes the generic argument without any runtime
        // check, which is why the warning is suppressed. The SpawnEggItem that comes back is then
        // cast to class_1826.
        return (class_1826) newSpawnEggItem((Deferred<EntityType<T>>) (Deferred<?>) entityType, backgroundColor, highlightColor, properties);
    }

    AquamiraeArmorItem newArmorItem(AquamiraeArmorMaterial material, ArmorItem.Type type, boolean glowing, Item.Properties properties);

    <T extends Mob> SpawnEggItem newSpawnEggItem(Deferred<EntityType<T>> entityType, int backgroundColor, int highlightColor, Item.Properties properties);

}
