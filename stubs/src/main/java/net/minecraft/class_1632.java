// Stand-in for Minecraft's Vindicator under its intermediary name.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class class_1632 extends class_1543 {

    public class_1632(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
