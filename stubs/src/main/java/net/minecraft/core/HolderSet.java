// Stand-in for Minecraft's HolderSet (Mojang and SRG names): a fixed set of holders, listed
// directly.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {

    Stream<Holder<T>> stream();

    boolean contains(Holder<T> holder);

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) {
        return direct(List.of(holders));
    }

    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) {
        final var list = List.<Holder<T>>copyOf(holders);
        return new HolderSet<>() {
            @Override
            public Stream<Holder<T>> stream() {
                return list.stream();
            }

            @Override
            public boolean contains(Holder<T> holder) {
                return list.contains(holder);
            }

            @Override
            public java.util.Iterator<Holder<T>> iterator() {
                return list.iterator();
            }
        };
    }

    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        return direct(holders);
    }

    static <T> HolderSet<T> m_205800_(List<? extends Holder<T>> holders) {
        return direct(holders);
    }

    default boolean m_203333_(Holder<T> holder) {
        return contains(holder);
    }

    default Stream<Holder<T>> m_203614_() {
        return stream();
    }
}
