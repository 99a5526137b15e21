// Stand-in for Minecraft's Attribute under its intermediary name (EntityAttribute).
package net.minecraft;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class class_1320 extends Attribute {

    public class_1320(String descriptionId, double defaultValue, double minValue, double maxValue) {
        super(descriptionId, defaultValue, minValue, maxValue);
    }

    public String method_26830() {
        return getDescriptionId();
    }
}
