// Stand-in for Minecraft's WaterAnimal under its intermediary name (WaterCreatureEntity): an
// animal of the water, which breathes in it.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class class_1480 extends class_1314 {

    public class_1480(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean method_6094() {
        return true;
    }

    @Override
    public boolean method_5957(class_4538 level) {
        return level.method_8606(this);
    }

    /**
     * Water animals spawn in water, at most 13 blocks below sea level, with water below and above.
     */
    public static boolean method_38986(class_1299<? extends class_1480> type, class_1936 level, class_3730 reason, class_2338 pos, class_5819 random) {
        final var seaLevel = level.method_8615();
        return pos.getY() >= seaLevel - 13 && pos.getY() <= seaLevel
                && level.method_8316(pos.below()).method_15767(class_3486.field_15517)
                && level.method_8320(pos.above()).is(net.minecraft.world.level.block.Blocks.WATER);
    }
}
