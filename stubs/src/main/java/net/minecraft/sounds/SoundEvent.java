// Stand-in for Minecraft's SoundEvent (Mojang and SRG names): a sound, named by its location.
package net.minecraft.sounds;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final class_2960 location;

    protected SoundEvent(ResourceLocation location) {
        this.location = ResourceLocation.lowest(location);
    }

    public static class_3414 createVariableRangeEvent(ResourceLocation location) {
        return new class_3414(location);
    }

    public class_2960 getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
