package dev.midelix.aquamirae.common.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Each stack (amplifier + 1) takes 10% of the victim's armor while it lasts, the reduction the
 * shatterspike ability describes.
 */
public class ArmorShatterEffect extends class_1291 {

    public ArmorShatterEffect(class_4081 category, int color) {
        super(category, color);
        // Scaled by (amplifier + 1): at amplifier 0, 20 armor becomes 18. The UUID string
        // identifies the modifier.
        method_5566(Attributes.ARMOR.value(), "9A3E4F1C-7B45-4D2A-A0C1-5E2B7F9D3A61", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
