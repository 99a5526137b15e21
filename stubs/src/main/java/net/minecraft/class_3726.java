// Stand-in for Minecraft's CollisionContext under its intermediary name (ShapeContext): what an
// entity collides with, here whether it stands above a shape.
package net.minecraft;

public class class_3726 {
    private final double entityBottom;

    private class_3726(double entityBottom) {
        this.entityBottom = entityBottom;
    }

    public static class_3726 method_16195(class_1297 entity) {
        return new class_3726(entity.method_23318());
    }

    /**
     * The context of no entity.
     */
    public static class_3726 method_16194() {
        return new class_3726(Double.NEGATIVE_INFINITY);
    }

    /**
     * Whether the entity's feet are at or above the top of the shape placed at pos.
     */
    public boolean method_16192(class_265 shape, class_2338 pos, boolean canAscend) {
        return entityBottom > pos.getY() + shape.maxY() - 1.0E-5F;
    }
}
