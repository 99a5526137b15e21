// Stand-in for Minecraft's MobEffect under its intermediary name (StatusEffect). The game ticks
// effects by their Mojang names; here they run through the intermediary ones, which mod effects
// override.
package net.minecraft;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class class_1291 extends MobEffect {

    public class_1291(MobEffectCategory category, int color) {
        super(category, color);
    }

    public class_1291(class_4081 category, int color) {
        super(category.category(), color);
    }

    public class_1291 method_5566(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        addAttributeModifier(attribute, uuid, amount, operation);
        return this;
    }

    @Override
    public boolean isDurationEffectTick(int duration, int amplifier) {
        return method_5552(duration, amplifier);
    }

    public boolean method_5552(int duration, int amplifier) {
        return super.isDurationEffectTick(duration, amplifier);
    }

    @Override
    public void applyEffectTick(LivingEntity entity, int amplifier) {
        method_5572((class_1309) entity, amplifier);
    }

    public void method_5572(class_1309 entity, int amplifier) {
        super.applyEffectTick(entity, amplifier);
    }
}
