// Stand-in for Minecraft's SpawnEggItem under its intermediary name.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class class_1826 extends SpawnEggItem {

    public class_1826(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(defaultType, backgroundColor, highlightColor, properties);
    }
}
