// Stand-in for Minecraft's ArmorMaterials under its intermediary name (1.20.1): the vanilla
// materials the mod's armor pieces name (iron, diamond, netherite), with their durability
// multiplier, defense by type (helmet, chestplate, leggings, boots), enchantability, toughness and
// knockback resistance.
package net.minecraft;

import java.util.Locale;

public enum class_1740 implements class_1741 {
    field_7892(15, new int[]{2, 6, 5, 2}, 9, 0.0F, 0.0F),
    field_7889(33, new int[]{3, 8, 6, 3}, 10, 2.0F, 0.0F),
    field_21977(37, new int[]{3, 8, 6, 3}, 15, 3.0F, 0.1F);

    // By type: helmet, chestplate, leggings, boots.
    private static final int[] DURABILITY_FOR_TYPE = {11, 16, 15, 13};

    private final int durabilityMultiplier;
    private final int[] defense;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;

    class_1740(int durabilityMultiplier, int[] defense, int enchantmentValue, float toughness, float knockbackResistance) {
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        return DURABILITY_FOR_TYPE[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return defense[type.ordinal()];
    }

    @Override
    public int method_7699() {
        return enchantmentValue;
    }

    /**
     * Every material gets the same sound and repair ingredient here; in the game each material has
     * its own equip sound and repair item.
     */
    @Override
    public class_3414 method_7698() {
        return class_3417.field_14862;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.field_9017;
    }

    @Override
    public String method_7694() {
        return new String[]{"iron", "diamond", "netherite"}[ordinal()];
    }

    @Override
    public float method_7700() {
        return toughness;
    }

    @Override
    public float method_24355() {
        return knockbackResistance;
    }
}
