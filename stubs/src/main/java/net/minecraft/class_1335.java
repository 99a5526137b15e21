// Stand-in for Minecraft's MoveControl under its intermediary name: moves a mob toward the
// position it wants to reach. The stand-in world has no obstacles, so it heads straight there,
// turned toward it, at the mob's movement speed times the speed asked for.
package net.minecraft;

import net.minecraft.world.entity.ai.attributes.Attributes;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    private boolean wanted;

    public class_1335(class_1308 mob) {
        this.field_6371 = mob;
    }

    public void method_6239(double x, double y, double z, double speedModifier) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speedModifier;
        this.wanted = true;
    }

    public void stop() {
        wanted = false;
    }

    public void tick() {
        field_6371.field_6212 = 0;
        field_6371.field_6227 = 0;
        field_6371.field_6250 = 0;
        if (!wanted) return;
        final var dx = field_6370 - field_6371.getX();
        final var dy = field_6369 - field_6371.getY();
        final var dz = field_6367 - field_6371.getZ();
        final var distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        final var speed = field_6372 * field_6371.getAttributeValue(Attributes.MOVEMENT_SPEED);
        if (distance < 1.0E-4 || speed <= 0) {
            wanted = false;
            return;
        }
        // The mob turns all at once here; Minecraft's move control turns at most 90 degrees a
        // tick.
        final var yRot = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        field_6371.method_36456(yRot);
        field_6371.method_5636(yRot);
        field_6371.method_6125((float) Math.min(speed, distance));
        field_6371.field_6250 = (float) (Math.sqrt(dx * dx + dz * dz) / distance);
        field_6371.field_6227 = (float) (dy / distance);
    }
}
