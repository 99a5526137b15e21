// Stand-in for Minecraft's ArmorItem under its intermediary name, with its Type as an enum of its own (class_8051), which converts to and from ArmorItem.Type.
package net.minecraft;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

public class class_1738 extends ArmorItem {

    public class_1738(ArmorMaterial material, class_8051 type, Item.Properties properties) {
        super(material, type.asType(), properties);
    }

    // The one place where class_8051 and ArmorItem.Type meet: same constants, same order.
    public enum class_8051 {
        field_41934(ArmorItem.Type.HELMET),
        field_41935(ArmorItem.Type.CHESTPLATE),
        field_41936(ArmorItem.Type.LEGGINGS),
        field_41937(ArmorItem.Type.BOOTS);

        private final ArmorItem.Type type;

        class_8051(ArmorItem.Type type) {
            this.type = type;
        }

        public ArmorItem.Type asType() {
            return type;
        }

        public static class_8051 of(ArmorItem.Type type) {
            return values()[type.ordinal()];
        }
    }
}
