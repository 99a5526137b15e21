package dev.midelix.aquamirae.common.item;

import net.minecraft.class_1741;

/**
 * The material the platform service builds armor items from. The AquamiraeArmorMaterials
 * constants are the materials.
 */
public interface AquamiraeArmorMaterial extends class_1741 {
}
