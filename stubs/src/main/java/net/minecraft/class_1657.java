// Stand-in for Minecraft's Player under its intermediary name (PlayerEntity).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class class_1657 extends Player {

    public class_1657(EntityType<? extends LivingEntity> type, Level level, String name) {
        super(type, level, name);
    }

    public boolean method_7337() {
        return isCreative();
    }

    public boolean method_7325() {
        return isSpectator();
    }
}
