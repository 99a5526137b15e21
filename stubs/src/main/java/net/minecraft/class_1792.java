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

    /**
     * The image shown under the stack's tooltip lines; none by default.
     */
    public java.util.Optional<class_5632> method_32346(class_1799 stack) {
        return java.util.Optional.empty();
    }

    public interface class_9635 extends Item.TooltipContext {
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

        public <T> class_1793 method_57349(net.minecraft.core.component.DataComponentType<T> type, T value) {
            component(type, value);
            return this;
        }

        public class_1793 method_19265(class_4174 foodProperties) {
            food(foodProperties);
            return this;
        }

        public class_1793 method_24359() {
            fireResistant();
            return this;
        }
    }
}
