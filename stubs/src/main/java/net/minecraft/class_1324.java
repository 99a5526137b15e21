// Stand-in for Minecraft's AttributeInstance under its intermediary name (EntityAttributeInstance).
package net.minecraft;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class class_1324 extends AttributeInstance {

    public class_1324(Attribute attribute, double baseValue) {
        super(attribute, baseValue);
    }

    public void method_6192(double baseValue) {
        setBaseValue(baseValue);
    }

    public double method_6194() {
        return getValue();
    }

    public double method_6201() {
        return getBaseValue();
    }

    public void method_26837(net.minecraft.world.entity.ai.attributes.AttributeModifier modifier) {
        addPermanentModifier(modifier);
    }
}
