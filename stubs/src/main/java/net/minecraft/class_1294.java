// Stand-in for Minecraft's MobEffects under its intermediary name (StatusEffects), holding the
// effects themselves, as in 1.20.1.
package net.minecraft;

import net.minecraft.world.effect.MobEffects;

public class class_1294 extends MobEffects {
    public static final class_1291 field_5899 = (class_1291) POISON.value();
    public static final class_1291 field_5924 = (class_1291) REGENERATION.value();
    public static final class_1291 field_5898 = (class_1291) ABSORPTION.value();
    public static final class_1291 field_5900 = (class_1291) DOLPHINS_GRACE.value();
    public static final class_1291 field_5902 = (class_1291) LEVITATION.value();
    public static final class_1291 field_5906 = (class_1291) SLOW_FALLING.value();
    public static final class_1291 field_5916 = (class_1291) CONFUSION.value();
    public static final class_1291 field_5919 = (class_1291) BLINDNESS.value();
    public static final class_1291 field_5923 = (class_1291) WATER_BREATHING.value();
}
