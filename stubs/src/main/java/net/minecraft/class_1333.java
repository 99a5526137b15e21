// Stand-in for Minecraft's LookControl under its intermediary name: where a mob looks. It turns
// the mob's head, and its body with it, toward what it was told to look at.
package net.minecraft;

public class class_1333 {
    protected final class_1308 field_6359;
    private class_1297 lookAt;

    public class_1333(class_1308 mob) {
        this.field_6359 = mob;
    }

    public void method_35111(class_1297 entity) {
        this.lookAt = entity;
    }

    /**
     * Only yaw turns here; Minecraft's look control also turns pitch.
     */
    public void tick() {
        if (lookAt == null) return;
        final var dx = lookAt.getX() - field_6359.getX();
        final var dz = lookAt.getZ() - field_6359.getZ();
        if (dx * dx + dz * dz > 1.0E-6)
            field_6359.method_5847((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        lookAt = null;
    }
}
