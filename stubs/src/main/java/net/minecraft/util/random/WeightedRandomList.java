// Stand-in for Minecraft's WeightedRandomList (Mojang and SRG names): a list of weighted entries.
package net.minecraft.util.random;

import java.util.List;

/**
 * Holds the entries only; the game's class also sums their weights and picks one at random.
 */
public final class WeightedRandomList<E> {
    private final List<E> items;

    private WeightedRandomList(List<? extends E> items) {
        this.items = List.copyOf(items);
    }

    public static <E> WeightedRandomList<E> create(List<? extends E> items) {
        return new WeightedRandomList<>(items);
    }

    @SafeVarargs
    public static <E> WeightedRandomList<E> create(E... items) {
        return new WeightedRandomList<>(List.of(items));
    }

    public List<E> unwrap() {
        return items;
    }

    public static <E> WeightedRandomList<E> m_146328_(List<? extends E> items) {
        return create(items);
    }

    public List<E> m_146338_() {
        return unwrap();
    }
}
