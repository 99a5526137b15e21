// Stand-in for Minecraft's AbstractVillager (Mojang and SRG names): villagers and wandering
// traders.
package net.minecraft.world.entity.npc;

import net.minecraft.class_1308;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Concrete here; the game's AbstractVillager is abstract.
 */
public class AbstractVillager extends class_1308 {

    public AbstractVillager(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
