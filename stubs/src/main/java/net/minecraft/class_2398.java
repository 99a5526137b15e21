// Stand-in for Minecraft's ParticleTypes under its intermediary name: the game's particle kinds
// the mod uses (field_11205 is the critical hit).
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class class_2398 extends net.minecraft.core.particles.ParticleTypes {
    public static final class_2400 field_11205 = Registry.register(BuiltInRegistries.PARTICLE_TYPE, new ResourceLocation("crit"), new class_2400(false));
    // Kinds the mod's entities show: splashes, block and item pieces, hearts.
    public static final class_2400 field_11202 = Registry.register(BuiltInRegistries.PARTICLE_TYPE, new ResourceLocation("splash"), new class_2400(false));
    public static final class_2400 field_11247 = Registry.register(BuiltInRegistries.PARTICLE_TYPE, new ResourceLocation("bubble"), new class_2400(false));
    public static final class_2400 field_11211 = Registry.register(BuiltInRegistries.PARTICLE_TYPE, new ResourceLocation("heart"), new class_2400(false));
    public static final class_2396<class_2388> field_11217 = Registry.register(BuiltInRegistries.PARTICLE_TYPE, new ResourceLocation("block"), new class_2396<class_2388>(false) {
    });
    public static final class_2396<class_2392> field_11218 = Registry.register(BuiltInRegistries.PARTICLE_TYPE, new ResourceLocation("item"), new class_2396<class_2392>(false) {
    });
}
