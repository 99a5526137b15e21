// Stand-in for Minecraft's Holder under its intermediary name (RegistryEntry), with its
// Reference (class_6883) and Direct (class_6884) kinds.
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface class_6880<T> extends Holder<T> {

    default T comp_349() {
        return value();
    }

    default boolean method_40220(TagKey<?> tag) {
        return is(tag);
    }

    default boolean method_40226(class_2960 id) {
        return is(id);
    }

    static <T> class_6884<T> method_40223(T value) {
        return Holder.direct(value);
    }

    class class_6883<T> extends Holder.Reference<T> implements class_6880<T> {

        public class_6883(ResourceKey<T> key, T value) {
            super(key, value);
        }

        public class_5321<T> method_40237() {
            return key();
        }
    }

    class class_6884<T> extends Holder.Direct<T> implements class_6880<T> {

        public class_6884(T value) {
            super(value);
        }
    }
}
