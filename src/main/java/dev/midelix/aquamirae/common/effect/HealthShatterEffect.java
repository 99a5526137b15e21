package dev.midelix.aquamirae.common.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Each stack (amplifier + 1) takes 5% of the victim's maximum health while it lasts, the
 * reduction the shatterblade ability describes.
 */
public class HealthShatterEffect extends class_1291 {

    public HealthShatterEffect(class_4081 category, int color) {
        super(category, color);
        // Scaled by (amplifier + 1): at amplifier 1, 20 maximum health drops by 10% to 18. The
        // UUID string identifies the modifier.
        method_5566(Attributes.MAX_HEALTH.value(), "3C8D2E71-1F64-4B9A-9E07-6A4D8B2C5F13", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
