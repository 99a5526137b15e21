// Stand-in for Minecraft's ItemEntity under its intermediary name: an item stack lying in a level.
// It holds the stack and extends the entity directly, as the game's class does, because the
// mod's mixin hooks into its tick at the entity tick it calls; so here the Mojang-named ItemEntity
// extends this one, and the game makes its item entities under that name, to answer to both. Its
// members under either name are here, so that either type reaches them.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.EMPTY;

    public class_1542(EntityType<?> type, Level level) {
        super(type, level);
    }

    public class_1542(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        // This stub gives the new item no random starting motion, unlike the game's item entity.
        method_6979(stack.copy());
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    public class_1799 getItem() {
        return method_6983();
    }

    public void setItem(ItemStack stack) {
        method_6979(stack.copy());
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
