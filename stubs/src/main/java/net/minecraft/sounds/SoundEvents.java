// Stand-in for Minecraft's SoundEvents (Mojang and SRG names): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.class_3414;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final class_3414 PORTAL_TRAVEL = register("block.portal.travel");

    static class_3414 register(String name) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, new ResourceLocation(name), SoundEvent.createVariableRangeEvent(new ResourceLocation(name)));
    }
}
