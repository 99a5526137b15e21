// Stand-in for Minecraft's LivingEntity under its intermediary name.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public class class_1309 extends LivingEntity {

    public class_1309(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public class_1324 method_5996(Attribute attribute) {
        return getAttribute(attribute);
    }

    public class_5819 method_6051() {
        return getRandom();
    }

    public void method_6033(float health) {
        setHealth(health);
    }

    public float method_6032() {
        return getHealth();
    }

    public float method_6063() {
        return getMaxHealth();
    }
}
