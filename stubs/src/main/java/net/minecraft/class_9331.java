// Stand-in for Minecraft's DataComponentType under its intermediary name (ComponentType).
package net.minecraft;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;

public class class_9331<T> extends DataComponentType<T> {

    public class_9331(Codec<T> codec) {
        super(codec);
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    public static class class_9332<T> extends DataComponentType.Builder<T> {

        public class_9332<T> method_57881(Codec<T> codec) {
            persistent(codec);
            return this;
        }

        public class_9331<T> method_57880() {
            return build();
        }
    }
}
