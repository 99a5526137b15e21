// Stand-in for Minecraft's PathNavigation under its intermediary name (EntityNavigation): takes a
// mob to a position. The stand-in world has no obstacles: a path is the straight line to the
// position, which the mob may take when its navigation accepts what it finds there (the path type
// and, for walkers, firm ground); the mob's move control then walks it there.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    protected class_8 field_6678;
    private class_243 target;
    private double speedModifier;

    public class_1408(class_1308 mob, class_1937 level) {
        this.field_6684 = mob;
        this.field_6677 = level;
        // Fixed at 768 here; Minecraft uses the mob's follow range times 16.
        method_6336(768);
    }

    protected abstract class_13 method_6336(int maxVisitedNodes);

    protected boolean method_26338(class_7 pathType) {
        return pathType != class_7.field_22;
    }

    public boolean method_6333(class_2338 pos) {
        final var below = field_6677.method_8320(pos.below());
        // Any non-air block without fluid counts here; Minecraft needs a full solid block below.
        return !below.method_26215() && field_6677.method_8316(pos.below()).method_15769();
    }

    /**
     * What a mob finds at a position: water, firm ground under it, open air, or a solid block.
     */
    public class_7 pathTypeAt(class_2338 pos) {
        if (field_6677.method_8316(pos).method_15767(class_3486.field_15517)) return class_7.field_18;
        if (!field_6677.method_8320(pos).method_26215()) return class_7.field_22;
        final var below = pos.below();
        if (!field_6677.method_8320(below).method_26215() && field_6677.method_8316(below).method_15769()) return class_7.field_12;
        return class_7.field_7;
    }

    public boolean method_6337(double x, double y, double z, double speedModifier) {
        final var type = pathTypeAt(class_2338.method_49637(x, y, z));
        if (!method_26338(type) || field_6684.getPathfindingMalus(type) < 0) return false;
        this.target = new class_243(x, y, z);
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speedModifier) {
        return method_6337(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
    }

    public void setSpeedModifier(double speedModifier) {
        this.speedModifier = speedModifier;
    }

    public boolean method_6357() {
        return target == null;
    }

    public void method_6340() {
        target = null;
        field_6684.field_6207.stop();
    }

    public void tick() {
        if (target == null) return;
        if (field_6684.position().distanceToSqr(target) < 0.01) {
            method_6340();
            return;
        }
        field_6684.field_6207.method_6239(target.x, target.y, target.z, speedModifier);
    }
}
