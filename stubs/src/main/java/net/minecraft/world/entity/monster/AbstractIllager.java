// Stand-in for Minecraft's AbstractIllager (Mojang and SRG names): pillagers, vindicators and the
// like.
package net.minecraft.world.entity.monster;

import net.minecraft.class_1588;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Concrete here; the game's AbstractIllager is abstract.
 */
public class AbstractIllager extends class_1588 {

    public AbstractIllager(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
