// Stand-in for Minecraft's Holder (Mojang and SRG names): a registry entry, or a value held
// directly. References carry their key and the tags bound to them.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {

    T value();

    default T m_203334_() {
        return value();
    }

    boolean is(TagKey<?> tag);

    default boolean m_203656_(TagKey<?> tag) {
        return is(tag);
    }

    Optional<class_5321<T>> unwrapKey();

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().filter(key::equals).isPresent();
    }

    default boolean m_203565_(ResourceKey<T> key) {
        return is(key);
    }

    default boolean is(ResourceLocation id) {
        return unwrapKey().filter(key -> key.location().equals(id)).isPresent();
    }

    static <T> class_6880.class_6884<T> direct(T value) {
        return new class_6880.class_6884<>(value);
    }

    class Direct<T> implements Holder<T> {
        private final T value;

        public Direct(T value) {
            this.value = value;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public boolean is(TagKey<?> tag) {
            return false;
        }

        @Override
        public Optional<class_5321<T>> unwrapKey() {
            return Optional.empty();
        }
    }

    class Reference<T> implements Holder<T> {
        private final class_5321<T> key;
        private final T value;
        private final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = (class_5321<T>) key;
            this.value = value;
        }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return value;
        }

        public class_5321<T> key() {
            return key;
        }

        public class_5321<T> m_205785_() {
            return key();
        }

        @Override
        public boolean is(TagKey<?> tag) {
            return tags.contains(tag);
        }

        @Override
        public Optional<class_5321<T>> unwrapKey() {
            return Optional.of(key);
        }

        /**
         * Adds to the tags already bound, where Minecraft replaces them; tags() also hands out
         * this live set, which MappedRegistry edits directly.
         */
        public void bindTags(Collection<TagKey<T>> tags) {
            this.tags.addAll(tags);
        }

        public Set<TagKey<T>> tags() {
            return tags;
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
