// Stand-in for Minecraft's LivingEntity under its intermediary name. The game calls die and hurt
// by their Mojang names; here they run through the intermediary ones, so an override or mixin
// under either name runs.
package net.minecraft;

import net.minecraft.world.damagesource.DamageSource;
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

    public double method_26825(Attribute attribute) {
        return getAttributeValue(attribute);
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

    public boolean method_29504() {
        return isDeadOrDying();
    }

    @Override
    public void die(DamageSource source) {
        method_6078((class_1282) source);
    }

    public void method_6078(class_1282 source) {
        super.die(source);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        return method_5643((class_1282) source, amount);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return super.hurt(source, amount);
    }
}
