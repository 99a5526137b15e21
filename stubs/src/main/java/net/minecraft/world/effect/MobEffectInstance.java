// Stand-in for Minecraft's MobEffectInstance (Mojang and SRG names): an effect on an entity, with
// its amplifier and the ticks it has left. The 1.20.1 (effect) and 1.21 (effect holder)
// constructors stand side by side.
package net.minecraft.world.effect;

import net.minecraft.class_1291;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<? extends MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect.value(), duration, amplifier, ambient, visible);
    }

    public MobEffectInstance(Holder<? extends MobEffect> effect, int duration, int amplifier) {
        this(effect.value(), duration, amplifier);
    }

    public MobEffectInstance(Holder<? extends MobEffect> effect, int duration) {
        this(effect.value(), duration, 0);
    }

    public class_1291 getMobEffect() {
        return (class_1291) effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * One tick: the effect applies when it says so; false once the effect has run out.
     */
    public boolean tick(LivingEntity entity) {
        // A duration of -1 ends the effect here at once; Minecraft treats -1 as an effect that
        // never runs out.
        if (duration > 0) {
            if (effect.isDurationEffectTick(duration, amplifier)) effect.applyEffectTick(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
