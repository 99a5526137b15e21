// Stand-in for Minecraft's AABB under its intermediary name (Box).
package net.minecraft;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class class_238 extends AABB {
    public final double field_1323;
    public final double field_1321;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        super(x1, y1, z1, x2, y2, z2);
        this.field_1323 = minX;
        this.field_1321 = minZ;
    }

    /**
     * The box of a block position.
     */
    public class_238(class_2338 pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public class_238 method_989(double dx, double dy, double dz) {
        return new class_238(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public class_238 method_1014(double amount) {
        return inflate(amount);
    }

    /**
     * The box grown along a motion, to hold everything it sweeps.
     */
    public class_238 method_18804(Vec3 motion) {
        return new class_238(minX + Math.min(motion.x, 0), minY + Math.min(motion.y, 0), minZ + Math.min(motion.z, 0),
                maxX + Math.max(motion.x, 0), maxY + Math.max(motion.y, 0), maxZ + Math.max(motion.z, 0));
    }
}
