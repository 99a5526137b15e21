// Stand-in for Minecraft's ArmorMaterial (Mojang names), in its 1.20.1 interface shape: what an armor item reads from its material.
package net.minecraft.world.item;

public interface ArmorMaterial {

    int getDurabilityForType(ArmorItem.Type type);

    int getDefenseForType(ArmorItem.Type type);

    float getToughness();

    float getKnockbackResistance();
}
