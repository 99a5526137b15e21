// Stand-in for Minecraft's ItemStack under its intermediary name.
package net.minecraft;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class class_1799 extends ItemStack {
    public static final class_1799 field_8037 = EMPTY;

    public class_1799(ItemLike item, int count) {
        super(item, count);
    }

    public class_1799(ItemLike item) {
        super(item);
    }

    public class_1792 method_7909() {
        return (class_1792) getItem();
    }

    public boolean method_7960() {
        return isEmpty();
    }

    public int method_7947() {
        return getCount();
    }

    public class_2487 method_7969() {
        return getTag();
    }

    public class_2487 method_7948() {
        return getOrCreateTag();
    }

    public class_1799 method_7972() {
        return copy();
    }

    public boolean method_31574(net.minecraft.world.item.Item item) {
        return is(item);
    }
}
