// Stand-in for Minecraft's NearestAttackableTargetGoal under its intermediary name
// (ActiveTargetGoal): a mob targets the nearest living entity of a kind within its follow range
// (players in creative or spectator mode are not targeted), and keeps it while it stays alive and
// in range.
package net.minecraft;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.attributes.Attributes;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 field_6660;
    protected final Class<T> field_6643;
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, mustSee, false);
    }

    /**
     * Both flags are unused here; in Minecraft they require line of sight or a reachable target.
     */
    public class_1400(class_1308 mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this.field_6660 = mob;
        this.field_6643 = targetType;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    private double followRange() {
        return field_6660.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    private boolean canTarget(class_1309 entity) {
        if (entity == field_6660 || !entity.isAlive() || entity.isDeadOrDying()) return false;
        if (entity instanceof class_1657 player && (player.method_7337() || player.method_7325())) return false;
        return field_6660.method_5858(entity) <= followRange() * followRange();
    }

    @Override
    public boolean method_6264() {
        field_6644 = null;
        var closest = Double.MAX_VALUE;
        for (final var entity : field_6660.method_37908().method_18467(field_6643, field_6660.method_5829().inflate(followRange()))) {
            if (!canTarget(entity) || field_6660.method_5858(entity) >= closest) continue;
            closest = field_6660.method_5858(entity);
            field_6644 = entity;
        }
        return field_6644 != null;
    }

    @Override
    public void method_6269() {
        field_6660.setTarget(field_6644);
    }

    @Override
    public boolean method_6266() {
        final var target = field_6660.method_5968();
        return target != null && canTarget(target);
    }

    @Override
    public void method_6270() {
        field_6660.setTarget(null);
        field_6644 = null;
    }
}
