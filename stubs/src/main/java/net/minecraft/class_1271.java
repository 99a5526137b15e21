// Stand-in for Minecraft's InteractionResultHolder under its intermediary name (TypedActionResult).
package net.minecraft;

import net.minecraft.world.InteractionResultHolder;

public class class_1271<T> extends InteractionResultHolder<T> {

    public class_1271(class_1269 result, T object) {
        super(result, object);
    }

    public static <T> class_1271<T> method_22427(T object) {
        return new class_1271<>(class_1269.field_5812, object);
    }

    public static <T> class_1271<T> method_22428(T object) {
        return new class_1271<>(class_1269.field_21466, object);
    }

    public static <T> class_1271<T> method_29237(T object, boolean isClientSide) {
        return new class_1271<>(class_1269.method_29236(isClientSide), object);
    }
}
