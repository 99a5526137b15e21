// Stand-in for Minecraft's ParticleTypes (Mojang and SRG names): the game's particle kinds that
// mod code names under these names; class_2398 holds those it names in intermediary.
package net.minecraft.core.particles;

import net.minecraft.class_2400;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final class_2400 WHITE_ASH = Registry.register(BuiltInRegistries.PARTICLE_TYPE, new ResourceLocation("white_ash"), new class_2400(false));
    public static final class_2400 f_123790_ = WHITE_ASH;
}
