// Stand-in for Minecraft's ItemEntity (Mojang and SRG names): an item stack lying in a level.
package net.minecraft.world.entity.item;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends class_1297 {
    private class_1799 stack = class_1799.EMPTY;

    public ItemEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setItem(stack);
    }

    public class_1799 getItem() {
        return stack;
    }

    public void setItem(ItemStack stack) {
        this.stack = stack.copy();
    }
}
