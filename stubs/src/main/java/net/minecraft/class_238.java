// Stand-in for Minecraft's AABB under its intermediary name (Box).
package net.minecraft;

import net.minecraft.world.phys.AABB;

public class class_238 extends AABB {

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        super(x1, y1, z1, x2, y2, z2);
    }
}
