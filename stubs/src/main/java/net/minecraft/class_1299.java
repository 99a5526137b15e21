// Stand-in for Minecraft's EntityType under its intermediary name.
package net.minecraft;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class class_1299<T extends Entity> extends EntityType<T> {

    public class_1299(EntityFactory<T> factory, MobCategory category, float width, float height) {
        super(factory, category, width, height);
    }
}
