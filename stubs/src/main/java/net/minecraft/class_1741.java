// Stand-in for Minecraft's ArmorMaterial under its intermediary name (1.20.1): the members mod materials override; the Mojang names hand over to them.
package net.minecraft;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public interface class_1741 extends ArmorMaterial {

    int method_48402(class_1738.class_8051 type);

    int method_48403(class_1738.class_8051 type);

    int method_7699();

    class_3414 method_7698();

    class_1856 method_7695();

    String method_7694();

    float method_7700();

    float method_24355();

    @Override
    default int getDurabilityForType(ArmorItem.Type type) {
        return method_48402(class_1738.class_8051.of(type));
    }

    @Override
    default int getDefenseForType(ArmorItem.Type type) {
        return method_48403(class_1738.class_8051.of(type));
    }

    @Override
    default float getToughness() {
        return method_7700();
    }

    @Override
    default float getKnockbackResistance() {
        return method_24355();
    }
}
