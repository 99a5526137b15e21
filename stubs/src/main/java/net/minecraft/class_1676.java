// Stand-in for Minecraft's Projectile under its intermediary name (ProjectileEntity): an entity
// shot or thrown by an owner, which hits entities.
package net.minecraft;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Keeps the owner as a cached entity and a UUID, saved as "Owner", and finds it again by UUID
 * among the level's entities.
 */
public abstract class class_1676 extends class_1297 {
    private UUID ownerUUID;
    private class_1297 cachedOwner;

    public class_1676(EntityType<? extends class_1676> type, Level level) {
        super(type, level);
    }

    public void method_7432(class_1297 owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    public class_1297 method_24921() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID == null) return null;
        for (final var entity : level().getAllEntities())
            if (ownerUUID.equals(entity.getUUID())) return cachedOwner = entity;
        return null;
    }

    /**
     * Sends the projectile along a direction at a speed, spread at random by inaccuracy.
     */
    public void method_7485(double x, double y, double z, float velocity, float inaccuracy) {
        // Spread is uniform and only positive on each axis, unlike Minecraft's, which is centred
        // on zero.
        final var direction = new class_243(x, y, z).normalize().add(
                random.nextDouble() * 0.0075 * inaccuracy, random.nextDouble() * 0.0075 * inaccuracy, random.nextDouble() * 0.0075 * inaccuracy);
        final var motion = direction.scale(velocity);
        method_18799(motion);
        setYRot((float) (Math.atan2(motion.x, motion.z) * 180.0 / Math.PI));
        setXRot((float) (Math.atan2(motion.y, Math.sqrt(motion.x * motion.x + motion.z * motion.z)) * 180.0 / Math.PI));
    }

    /**
     * Shoots the projectile where the shooter looks, adding the shooter's own motion.
     */
    public void method_24919(class_1297 shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        final var x = -Math.sin(yRot * Math.PI / 180.0) * Math.cos(xRot * Math.PI / 180.0);
        final var y = -Math.sin((xRot + roll) * Math.PI / 180.0);
        final var z = Math.cos(yRot * Math.PI / 180.0) * Math.cos(xRot * Math.PI / 180.0);
        method_7485(x, y, z, velocity, inaccuracy);
        final var shooterMotion = shooter.method_18798();
        method_18799(method_18798().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    protected void method_7454(class_3966 result) {
    }

    protected boolean method_26958(class_1297 target) {
        return target != method_24921() && !target.isRemoved();
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        if (tag.hasUUID("Owner")) ownerUUID = tag.getUUID("Owner");
    }
}
