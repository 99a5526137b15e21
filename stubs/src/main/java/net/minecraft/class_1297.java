// Stand-in for Minecraft's Entity under its intermediary name.
package net.minecraft;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class class_1297 extends Entity {

    public class_1297(EntityType<?> type, Level level) {
        super(type, level);
    }

    public class_1299<?> method_5864() {
        return getType();
    }

    public class_1937 method_37908() {
        return level();
    }
}
