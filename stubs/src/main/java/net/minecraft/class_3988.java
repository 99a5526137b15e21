// Stand-in for Minecraft's AbstractVillager under its intermediary name (MerchantEntity).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.level.Level;

public class class_3988 extends AbstractVillager {

    public class_3988(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
