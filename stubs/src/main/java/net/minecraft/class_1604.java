// Stand-in for Minecraft's Pillager under its intermediary name.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class class_1604 extends class_1543 {

    public class_1604(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
