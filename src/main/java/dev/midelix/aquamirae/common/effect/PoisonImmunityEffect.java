/*
 * A class_1291 whose method_5552 always returns true and whose method_5572 removes
 * class_1294.field_5899 from the entity on every call, so that effect cannot outlast one call.
 */
package dev.midelix.aquamirae.common.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class PoisonImmunityEffect extends class_1291 {

    public PoisonImmunityEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        entity.method_6016(class_1294.field_5899);
    }
}
