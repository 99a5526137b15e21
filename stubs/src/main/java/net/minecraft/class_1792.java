// Stand-in for Minecraft's Item under its intermediary name, with Item.Properties (class_1793).
package net.minecraft;

import net.minecraft.world.item.Item;

public class class_1792 extends Item {

    public class_1792(Item.Properties properties) {
        super(properties);
    }

    public class_1799 method_7854() {
        return getDefaultInstance();
    }

    public int method_7882() {
        return getMaxStackSize();
    }

    public int method_7841() {
        return getMaxDamage();
    }

    public static class class_1793 extends Item.Properties {

        public class_1793 method_7889(int maxStackSize) {
            stacksTo(maxStackSize);
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            durability(maxDamage);
            return this;
        }

        public class_1793 method_24359() {
            fireResistant();
            return this;
        }
    }
}
