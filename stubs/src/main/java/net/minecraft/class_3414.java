// Stand-in for Minecraft's SoundEvent under its intermediary name.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class class_3414 extends SoundEvent {

    public class_3414(ResourceLocation location) {
        super(location);
    }

    public static class_3414 method_47908(ResourceLocation location) {
        return createVariableRangeEvent(location);
    }

    public class_2960 method_14833() {
        return getLocation();
    }
}
