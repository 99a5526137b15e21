package dev.midelix.aquamirae;

import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;
import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1826;

/**
 * Factory that Aquamirae.SERVICE loads through ServiceLoader. Exactly one implementation is
 * expected at startup.
 */
public interface AquamiraeService {

    AquamiraeArmorItem newArmorItem(AquamiraeArmorMaterial material, class_1738.class_8051 type, boolean fireResistant, class_1792.class_1793 properties);

    <T extends class_1308> class_1826 newSpawnEggItem(
            Deferred<class_1299<T>> entityType, int backgroundColor,
            int highlightColor, class_1792.class_1793 properties);

}
