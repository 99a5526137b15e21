// Stand-in for Minecraft's Mob (Mojang and SRG names): a living entity with a target.
package net.minecraft.world.entity;

import net.minecraft.class_1309;
import net.minecraft.world.level.Level;

public class Mob extends class_1309 {
    private LivingEntity target;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
