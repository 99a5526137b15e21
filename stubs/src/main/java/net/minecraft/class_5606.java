// Stand-in for Minecraft's CubeListBuilder under its intermediary name (ModelPartBuilder): the
// boxes of a part being defined.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<class_630.class_628> cubes = new ArrayList<>();

    public static class_5606 method_32108() {
        return new class_5606();
    }

    /**
     * Where the next boxes' texture starts; the stand-in draws no texture.
     */
    public class_5606 method_32101(int u, int v) {
        return this;
    }

    public class_5606 method_32097(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new class_630.class_628(x, y, z, x + width, y + height, z + depth));
        return this;
    }
}
