// Stand-in for Minecraft's Animal under its intermediary name (AnimalEntity).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class class_1429 extends class_1296 {

    public class_1429(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
