// Stand-in for Minecraft's InteractionResultHolder (Mojang names): what using an item did, with
// the stack left in the hand.
package net.minecraft.world;

import net.minecraft.class_1269;

/**
 * Holds the result of using an item together with the object, usually the stack, left in the hand;
 * each factory fixes the result.
 */
public class InteractionResultHolder<T> {
    private final class_1269 result;
    private final T object;

    public InteractionResultHolder(class_1269 result, T object) {
        this.result = result;
        this.object = object;
    }

    public class_1269 getResult() {
        return result;
    }

    public T getObject() {
        return object;
    }

    public static <T> InteractionResultHolder<T> success(T object) {
        return new InteractionResultHolder<>(class_1269.field_5812, object);
    }

    public static <T> InteractionResultHolder<T> consume(T object) {
        return new InteractionResultHolder<>(class_1269.field_21466, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(class_1269.field_5811, object);
    }

    public static <T> InteractionResultHolder<T> fail(T object) {
        return new InteractionResultHolder<>(class_1269.field_5814, object);
    }
}
