// Stand-in for Minecraft's PathfinderMob under its intermediary name (PathAwareEntity): a mob
// that walks to where its goals lead it.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class class_1314 extends class_1308 {

    public class_1314(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
