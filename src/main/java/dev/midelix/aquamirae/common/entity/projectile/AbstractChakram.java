package dev.midelix.aquamirae.common.entity.projectile;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3966;

/**
 * Thrown blade that flies out for homingDuration ticks, then turns back to its owner and is caught
 * when it reaches it. It hits each entity on its way once per throw.
 */
public abstract class AbstractChakram extends class_1676 {

    /**
     * Share of the old movement kept each tick while turning back, so the turn takes a few ticks.
     */
    protected static final double INERTIA = 0.8;

    protected final int homingDuration;
    /**
     * Entity ids already hit on this throw. An id enters only once, so no entity is hit twice.
     */
    private final IntSet hitEntities = new IntOpenHashSet();

    protected AbstractChakram(class_1299<? extends AbstractChakram> entityType, class_1937 level, int homingDuration) {
        super(entityType, level);
        this.homingDuration = homingDuration;
    }

    /**
     * Runs for every entity the chakram hits, living or not.
     */
    protected abstract void onHurtEntity(class_3966 result);

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) return;
        final var owner = this.method_24921();
        // Without an owner there is no one to come back to, so it falls once its flight is over.
        if (owner == null && this.field_6012 > this.homingDuration) {
            this.method_31472();
            return;
        }
        // With no owner the offset is zero, and the homing step then leaves the movement as it is.
        final var toOwner = owner == null ? class_243.field_1353 : owner.method_33571().method_1020(this.method_19538());
        final var movement = this.computeHomingMovement(this.method_18798(), toOwner, INERTIA);
        this.method_18799(movement);
        // Everything its box sweeps through this tick is hit; on its way back, reaching its owner
        // means it is caught.
        for (var entity : this.method_37908().method_18467(class_1297.class, this.method_5829().method_18804(movement).method_1014(0.5))) {
            if (entity == owner && this.field_6012 > this.homingDuration) {
                this.method_31472();
                return;
            }
            // Skips the chakram itself and entities the check refuses. add returns false for an id
            // already in the set.
            if (entity == this || !this.method_26958(entity) || !this.hitEntities.add(entity.method_5628())) continue;
            this.method_7454(new class_3966(entity));
        }
        // The position is moved by hand after the hits, using the new movement.
        this.method_33574(this.method_19538().method_1019(movement));
    }

    @Override
    protected void method_7454(class_3966 result) {
        super.method_7454(result);
        // The parent's hit handling runs first, then the subclass effect.
        this.onHurtEntity(result);
    }

    /**
     * Keeps the movement while flying out; afterwards turns it toward the owner at the same speed.
     */
    protected class_243 computeHomingMovement(class_243 movement, class_243 toOwner, double inertia) {
        // Below a squared length of 1.0E-7 the owner sits on the blade and there is no direction
        // to turn to, so the movement is kept.
        if (this.field_6012 <= this.homingDuration || toOwner.method_1027() < 1.0E-7) return movement;
        // The speed is kept but never drops below 0.5, so a slowed blade still comes back.
        final var back = toOwner.method_1029().method_1021(Math.max(movement.method_1033(), 0.5));
        // Each tick it blends 20 percent toward the return vector. Movement (1, 0, 0) and back (0,
        // 0, 1) give (0.8, 0, 0.2).
        return movement.method_35590(back, 1.0 - inertia);
    }
}
