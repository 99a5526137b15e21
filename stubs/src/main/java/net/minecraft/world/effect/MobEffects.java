// Stand-in for Minecraft's MobEffects (Mojang and SRG names): the vanilla effects the mod uses.
// The Mojang names hold registry holders, as in 1.21; poison and regeneration do their work,
// the others act through the code that checks for them.
package net.minecraft.world.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_6880;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers vanilla effects under their ids; only poison and regeneration override ticking.
 */
public class MobEffects {
    public static final class_6880<MobEffect> POISON = register("poison", new class_1291(MobEffectCategory.HARMFUL, 0x87A363) {
        @Override
        public boolean method_5552(int duration, int amplifier) {
            final var interval = 25 >> amplifier;
            return interval == 0 || duration % interval == 0;
        }

        @Override
        public void method_5572(class_1309 entity, int amplifier) {
            // Deals generic damage, which armor reduces here. Minecraft's poison deals magic
            // damage instead.
            if (entity.getHealth() > 1) entity.hurt(entity.level().damageSources().generic(), 1);
        }
    });
    public static final class_6880<MobEffect> REGENERATION = register("regeneration", new class_1291(MobEffectCategory.BENEFICIAL, 0xCD5CAB) {
        @Override
        public boolean method_5552(int duration, int amplifier) {
            final var interval = 50 >> amplifier;
            return interval == 0 || duration % interval == 0;
        }

        @Override
        public void method_5572(class_1309 entity, int amplifier) {
            entity.heal(1);
        }
    });
    /**
     * Plain effect here: unlike Minecraft, it grants no absorption health while active.
     */
    public static final class_6880<MobEffect> ABSORPTION = register("absorption", new class_1291(MobEffectCategory.BENEFICIAL, 0x2552A5));
    public static final class_6880<MobEffect> DOLPHINS_GRACE = register("dolphins_grace", new class_1291(MobEffectCategory.BENEFICIAL, 0x88A3BE));
    public static final class_6880<MobEffect> LEVITATION = register("levitation", new class_1291(MobEffectCategory.HARMFUL, 0xCEFFFF));
    public static final class_6880<MobEffect> SLOW_FALLING = register("slow_falling", new class_1291(MobEffectCategory.BENEFICIAL, 0xFFEFD1));
    public static final class_6880<MobEffect> CONFUSION = register("nausea", new class_1291(MobEffectCategory.HARMFUL, 0x551D4A));
    public static final class_6880<MobEffect> BLINDNESS = register("blindness", new class_1291(MobEffectCategory.HARMFUL, 0x1F1F23));
    public static final class_6880<MobEffect> WATER_BREATHING = register("water_breathing", new class_1291(MobEffectCategory.BENEFICIAL, 0x2E5299));

    private static class_6880<MobEffect> register(String name, MobEffect effect) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, new ResourceLocation(name), effect);
    }
}
