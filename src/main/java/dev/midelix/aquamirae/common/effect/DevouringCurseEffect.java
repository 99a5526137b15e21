/*
 * A class_1291 whose method_5552 always returns true and whose method_5572 deals 2.0 damage, from
 * the source method_48825 gives, to a class_1657 only while method_7586 of its method_7344 is zero
 * or less.
 */
package dev.midelix.aquamirae.common.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

public class DevouringCurseEffect extends class_1291 {

    public DevouringCurseEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_1657 player) {
            if (player.method_7344().method_7586() > 0) return;
            player.method_5643(entity.method_48923().method_48825(), 2.0F);
        }
    }
}
