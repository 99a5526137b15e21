// Stand-in for Minecraft's Registry under its intermediary name.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public interface class_2378<T> extends Registry<T> {

    default class_2960 method_10221(T value) {
        return getKey(value);
    }

    default Codec<class_6880<T>> method_40294() {
        return holderByNameCodec();
    }

    default Stream<T> method_10220() {
        return holders().map(Holder::value);
    }

    default Set<class_2960> method_10235() {
        return holders().map(holder -> holder.key().method_29177()).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    default Set<Map.Entry<class_5321<T>, T>> method_29722() {
        return holders().map(holder -> Map.entry(holder.key(), holder.value())).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * The tags bound to any entry.
     */
    @SuppressWarnings("unchecked")
    default Stream<class_6862<T>> method_40273() {
        // Unlike Minecraft, which lists every tag the registry defines, a tag bound to no entry is
        // left out here.
        return holders().flatMap(holder -> holder.tags().stream()).distinct().map(tag -> (class_6862<T>) tag);
    }
}
