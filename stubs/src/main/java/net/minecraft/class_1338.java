// Stand-in for Minecraft's AvoidEntityGoal under its intermediary name (FleeEntityGoal): a mob
// runs from the nearest entity of a kind within a distance (players in creative or spectator
// mode are not feared), to a position farther from it, sprinting while it is within 7 blocks.
package net.minecraft;

import java.util.EnumSet;

/**
 * Unlike Minecraft's AvoidEntityGoal, which only builds a path in its can-use check and sets the
 * mob moving when the goal starts, this stub sends the mob toward the safe position inside
 * method_6264 itself.
 */
public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 field_6391;
    protected final Class<T> field_6385;
    protected final float field_6386;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    protected T field_6390;

    public class_1338(class_1314 mob, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
        this.field_6391 = mob;
        this.field_6385 = avoidClass;
        this.field_6386 = maxDistance;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        field_6390 = null;
        var closest = Double.MAX_VALUE;
        for (final var entity : field_6391.method_37908().method_18467(field_6385, field_6391.method_5829().inflate(field_6386))) {
            if (entity == field_6391 || !entity.isAlive()) continue;
            if (entity instanceof class_1657 player && (player.method_7337() || player.method_7325())) continue;
            final var distance = field_6391.method_5858(entity);
            if (distance > field_6386 * field_6386 || distance >= closest) continue;
            closest = distance;
            field_6390 = entity;
        }
        if (field_6390 == null) return false;
        final var pos = class_5532.getPosAway(field_6391, 16, 7, field_6390.position());
        if (pos == null || field_6390.distanceToSqr(pos) < field_6390.distanceToSqr(field_6391.position())) return false;
        return field_6391.method_5942().method_6337(pos.x, pos.y, pos.z, walkSpeedModifier);
    }

    @Override
    public boolean method_6266() {
        return !field_6391.method_5942().method_6357();
    }

    @Override
    public void method_6270() {
        field_6390 = null;
    }

    @Override
    public void method_6268() {
        final var speed = field_6390 != null && field_6391.method_5858(field_6390) < 49.0 ? sprintSpeedModifier : walkSpeedModifier;
        field_6391.method_5942().setSpeedModifier(speed);
    }
}
