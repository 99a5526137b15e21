/*
 * Armor material constants supplying durability, enchantability, equip sound, repair ingredient
 * and a lowercase name, with zero returned for the per-type int and both float values. The two
 * constants differ only in equip sound.
 */
package dev.midelix.aquamirae.common.item.armor;

import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;

import java.util.Locale;

import net.minecraft.class_1738;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public enum AquamiraeArmorMaterials implements AquamiraeArmorMaterial {

    TERRIBLE(25, 12, class_3417.field_14862, class_1856.field_9017),
    ABYSSAL(25, 12, class_3417.field_15103, class_1856.field_9017);

    /**
     * Indexed by the armor type's ordinal, so that type must have at most four constants in a
     * matching order.
     */
    private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};

    private final int durabilityMultiplier;
    private final int enchantmentValue;
    private final class_3414 equipSound;
    private final class_1856 repairIngredient;

    AquamiraeArmorMaterials(int durabilityMultiplier, int enchantmentValue,
                            class_3414 equipSound, class_1856 repairIngredient) {
        this.durabilityMultiplier = durabilityMultiplier;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // E.g. ordinal 1 gives 15 * 25 = 375 and ordinal 3 gives 11 * 25 = 275 for either
        // material.
        return BASE_DURABILITY[type.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int method_7699() {
        return this.enchantmentValue;
    }

    @Override
    public class_3414 method_7698() {
        return this.equipSound;
    }

    @Override
    public class_1856 method_7695() {
        return this.repairIngredient;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return 0;
    }

    @Override
    public float method_7700() {
        return 0;
    }

    @Override
    public float method_24355() {
        return 0.0f;
    }

    @Override
    public String method_7694() {
        // Lowercases the constant name, giving "terrible" and "abyssal".
        return this.name().toLowerCase(Locale.ROOT);
    }
}
