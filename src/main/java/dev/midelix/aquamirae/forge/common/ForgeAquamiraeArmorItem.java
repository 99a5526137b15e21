/*
 * Forge variant of the shared armor item whose only addition is giving Forge a client extension
 * object for rendering.
 */
package dev.midelix.aquamirae.forge.common;

import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;
import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;
import dev.midelix.aquamirae.forge.client.renderer.ForgeClientItemExtensions;

import java.util.function.Consumer;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class ForgeAquamiraeArmorItem extends AquamiraeArmorItem {

    public ForgeAquamiraeArmorItem(AquamiraeArmorMaterial armorMaterial, ArmorItem.Type armorType, boolean glowing, Item.Properties properties) {
        super(armorMaterial, armorType, glowing, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Forge invokes this to gather the item's client extensions, and each call builds a new
        // extension object bound to this item.
        consumer.accept(new ForgeClientItemExtensions(this));
    }
}
