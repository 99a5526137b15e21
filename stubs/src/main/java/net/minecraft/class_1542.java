// Stand-in for Minecraft's ItemEntity under its intermediary name.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class class_1542 extends ItemEntity {

    public class_1542(EntityType<?> type, Level level) {
        super(type, level);
    }

    public class_1542(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z, stack);
    }

    public class_1799 method_6983() {
        return getItem();
    }
}
