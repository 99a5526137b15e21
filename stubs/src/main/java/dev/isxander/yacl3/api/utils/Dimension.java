// Stand-in for YACL's Dimension: where a widget sits on the screen, and its size.
package dev.isxander.yacl3.api.utils;

public record Dimension<T extends Number>(T x, T y, T width, T height) {

    public static Dimension<Integer> ofInt(int x, int y, int width, int height) {
        return new Dimension<>(x, y, width, height);
    }
}
