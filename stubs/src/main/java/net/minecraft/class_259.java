// Stand-in for Minecraft's Shapes under its intermediary name (VoxelShapes).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_259 {
    private static final class_265 BLOCK = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)), List.of());

    public static class_265 method_1077() {
        return BLOCK;
    }

    public static class_265 method_1084(class_265 first, class_265 second) {
        final var boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        // The second shape's cuts are lost, unlike Minecraft's union.
        return new class_265(boxes, first.cuts());
    }

    /**
     * The first shape with the second cut out of it (the one operation the mod joins by).
     */
    public static class_265 method_1072(class_265 first, class_265 second, class_247 operation) {
        final var cuts = new ArrayList<>(first.cuts());
        cuts.addAll(second.boxes());
        return new class_265(first.boxes(), cuts);
    }
}
