// Stand-in for Minecraft's ItemEntity (Mojang and SRG names): an item stack lying in a level. The
// game makes its item entities under this name; class_1542 (which this extends) holds the stack
// and its members.
package net.minecraft.world.entity.item;

import net.minecraft.class_1542;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends class_1542 {

    public ItemEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z, stack);
    }
}
