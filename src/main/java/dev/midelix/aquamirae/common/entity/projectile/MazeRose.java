/*
 * Chakram projectile that plays class_3417.field_26979 on every hit and gives class_1309 targets a
 * class_1293 built from class_1294.field_5902 and 10. Its homing takes the parent's owner-homing
 * result and then bends it towards nearby class_1588 entities. homingTick ramps that pull up and
 * homingCooldown pauses it after a close pass.
 */
package dev.midelix.aquamirae.common.entity.projectile;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3966;

public class MazeRose extends AbstractChakram {

    /**
     * Counts consecutive calls that found a target. It is reset when none is found or after a
     * close pass, so the pull restarts weak.
     */
    private int homingTick;
    private int homingCooldown;

    public MazeRose(class_1299<? extends MazeRose> entityType, class_1937 level) {
        super(entityType, level, 40);
    }

    @Override
    protected void onHurtEntity(class_3966 result) {
        this.method_43077(class_3417.field_26979);

        if (result.method_17782() instanceof class_1309 target) {
            target.method_6092(new class_1293(class_1294.field_5902, 10));
        }
    }

    @Override
    protected class_243 computeHomingMovement(class_243 movement, class_243 toOwner, double inertia) {
        return this.computeMonsterHoming(super.computeHomingMovement(movement, toOwner, inertia));
    }

    /**
     * Steers the projectile towards the nearest monster within 10 blocks, aiming halfway between
     * its feet and its eyes. The steering strength grows with each homing tick and fades out over
     * the homing duration. Once the target is close, homing pauses for 10 ticks.
     */
    private class_243 computeMonsterHoming(class_243 movement) {
        // After a close pass sets this to 10, the next 9 calls skip homing and the 10th resumes
        // it.
        if (--this.homingCooldown > 0) return movement;
        class_1309 closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (class_1309 entity : method_37908().method_18467(class_1588.class, method_5829().method_1014(10))) {
            final double distance = entity.method_5707(method_19538());
            // Ties replace the earlier pick, so among equally close entities the last one listed
            // wins.
            if (distance > closestDistance)
                continue;
            closestDistance = distance;
            closest = entity;
        }
        if (closest == null) {
            this.homingTick = 0;
            return movement;
        }
        this.homingTick++;
        final class_243 target = closest.method_19538().method_35590(closest.method_33571(), 0.5);
        final class_243 direction = this.method_19538().method_1035(target).method_1029();
        final float gravity = class_3532.method_37166(1F, 0F, (float) this.field_6012 / this.homingDuration);
        // Example: on the third homing tick, with the class_3532.method_37166 result at 1, delta
        // is 3 × 0.2 × 1 = 0.6.
        final float delta = this.homingTick * 0.2F * gravity;
        if (closestDistance < 4.0D) {
            this.homingCooldown = 10;
            this.homingTick = 0;
        }
        return movement.method_35590(direction, delta);
    }
}
