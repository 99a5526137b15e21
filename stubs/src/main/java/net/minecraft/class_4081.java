// Stand-in for Minecraft's MobEffectCategory under its intermediary name (StatusEffectCategory).
// Both are enums, so this is a type of its own; category converts it.
package net.minecraft;

import net.minecraft.world.effect.MobEffectCategory;

public enum class_4081 {
    field_18271(MobEffectCategory.BENEFICIAL),
    field_18272(MobEffectCategory.HARMFUL),
    field_18273(MobEffectCategory.NEUTRAL);

    private final MobEffectCategory category;

    class_4081(MobEffectCategory category) {
        this.category = category;
    }

    public MobEffectCategory category() {
        return category;
    }
}
