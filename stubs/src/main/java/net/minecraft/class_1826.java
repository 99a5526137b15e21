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

    /**
     * Used on a block: the egg's entity spawns there, and one egg is used unless in creative.
     */
    @Override
    public class_1269 method_7884(class_1750 context) {
        if (!(context.method_8045() instanceof class_3218 level)) return class_1269.method_29236(true);
        final var stack = context.method_8041();
        // Spawns at the clicked block itself, where Minecraft spawns beside a block that has a
        // collision shape, on the clicked face.
        if (((class_1299<?>) getType(stack.getTag())).spawn(level, context.method_8037(), class_3730.field_16465) == null) return class_1269.field_5811;
        if (!context.method_8036().method_7337()) stack.method_7934(1);
        return class_1269.method_29236(false);
    }
}
