// Stand-in for Minecraft's MobEffectInstance under its intermediary name (StatusEffectInstance).
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class class_1293 extends MobEffectInstance {

    public class_1293(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        super(effect, duration, amplifier, ambient, visible);
    }

    public class_1293(MobEffect effect, int duration, int amplifier) {
        super(effect, duration, amplifier);
    }

    public class_1293(MobEffect effect, int duration) {
        super(effect, duration);
    }

    public class_1293(Holder<? extends MobEffect> effect, int duration, int amplifier) {
        super(effect, duration, amplifier);
    }

    public int method_5584() {
        return getDuration();
    }

    public int method_5578() {
        return getAmplifier();
    }
}
