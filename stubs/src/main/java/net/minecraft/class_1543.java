// Stand-in for Minecraft's AbstractIllager under its intermediary name (IllagerEntity).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.level.Level;

public class class_1543 extends AbstractIllager {

    public class_1543(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
