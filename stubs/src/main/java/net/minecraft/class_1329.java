// Stand-in for Minecraft's RangedAttribute under its intermediary name (ClampedEntityAttribute).
package net.minecraft;

public class class_1329 extends class_1320 {

    public class_1329(String descriptionId, double defaultValue, double minValue, double maxValue) {
        super(descriptionId, defaultValue, minValue, maxValue);
    }
}
