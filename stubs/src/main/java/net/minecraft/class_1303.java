// Stand-in for Minecraft's ExperienceOrb under its intermediary name: experience lying in a level,
// worth its value.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class class_1303 extends class_1297 {
    private int value;

    public class_1303(EntityType<?> type, Level level) {
        super(type, level);
    }

    public class_1303(class_1937 level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        // Minecraft's orb also starts with a random yaw and motion; this one has neither.
        setPos(x, y, z);
        this.value = value;
    }

    public int method_5919() {
        return value;
    }
}
