// Stand-in for Minecraft's PotionUtils under its intermediary name (PotionUtil): the tooltip lines
// of a list of effects, each its name, potency and duration, blue when beneficial and red when
// harmful.
package net.minecraft;

import java.util.List;

import net.minecraft.world.effect.MobEffectCategory;

public class class_1844 {

    public static void method_8065(List<class_1293> effects, List<class_2561> tooltip, float durationFactor) {
        if (effects.isEmpty()) tooltip.add(class_2561.method_43471("effect.none").method_27692(class_124.field_1080));
        for (final var effect : effects) {
            class_5250 line = class_2561.method_43471(effect.getMobEffect().getDescriptionId());
            if (effect.getAmplifier() > 0)
                line = class_2561.method_43469("potion.withAmplifier", line, class_2561.method_43471("potion.potency." + effect.getAmplifier()));
            final var duration = (int) (effect.getDuration() * durationFactor);
            if (duration > 20)
                line = class_2561.method_43469("potion.withDuration", line, String.format("%d:%02d", duration / 1200, duration / 20 % 60));
            tooltip.add(line.method_27692(effect.getMobEffect().getCategory() == MobEffectCategory.HARMFUL ? class_124.field_1061 : class_124.field_1078));
        }
    }
}
