// Stand-in for Minecraft's RandomStrollGoal under its intermediary name (WanderAroundGoal): now
// and then (one chance in interval a tick) a mob that carries no one walks to a random position
// near it.
package net.minecraft;

import java.util.EnumSet;

/**
 * Unlike Minecraft's RandomStrollGoal, this stub rolls against the full interval rather than its
 * reduced tick delay, and lets a mob idle for 100 ticks or more stroll.
 */
public class class_1379 extends class_1352 {
    protected final class_1314 field_6566;
    protected final double field_6567;
    protected int field_6564;
    protected double field_6563;
    protected double field_6562;
    protected double field_6561;

    public class_1379(class_1314 mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public class_1379(class_1314 mob, double speedModifier, int interval) {
        this.field_6566 = mob;
        this.field_6567 = speedModifier;
        this.field_6564 = interval;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (field_6566.isVehicle()) return false;
        if (field_6566.method_6051().nextInt(field_6564) != 0) return false;
        final var pos = method_6302();
        if (pos == null) return false;
        field_6563 = pos.x;
        field_6562 = pos.y;
        field_6561 = pos.z;
        return true;
    }

    protected class_243 method_6302() {
        return class_5532.method_31510(field_6566, 10, 7);
    }

    @Override
    public boolean method_6266() {
        return !field_6566.method_5942().method_6357() && !field_6566.isVehicle();
    }

    @Override
    public void method_6269() {
        field_6566.method_5942().method_6337(field_6563, field_6562, field_6561, field_6567);
    }

    @Override
    public void method_6270() {
        field_6566.method_5942().method_6340();
    }
}
