// Stand-in for Minecraft's VoxelShape under its intermediary name: a block's shape as boxes (in
// blocks), with the boxes cut out of it; what the mod's shapes are asked for is their top.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;
    private final List<class_238> cuts;

    public class_265(List<class_238> boxes, List<class_238> cuts) {
        this.boxes = List.copyOf(boxes);
        this.cuts = List.copyOf(cuts);
    }

    /**
     * A block-wide shape up to maxY.
     */
    public class_265(double maxY) {
        this(List.of(new class_238(0, 0, 0, 1, maxY, 1)), List.of());
    }

    public List<class_238> boxes() {
        return boxes;
    }

    public List<class_238> cuts() {
        return cuts;
    }

    public double maxY() {
        return boxes.stream().mapToDouble(box -> box.maxY).max().orElse(0);
    }

    public class_265 method_1096(double dx, double dy, double dz) {
        return new class_265(boxes.stream().map(box -> box.method_989(dx, dy, dz)).toList(), cuts.stream().map(box -> box.method_989(dx, dy, dz)).toList());
    }

    public boolean isFullBlock() {
        // Identity test: an equal full cube built apart is not full.
        return this == class_259.method_1077();
    }
}
