// Stand-in for Minecraft's TickableSoundInstance under its intermediary name.
package net.minecraft;

import net.minecraft.client.resources.sounds.TickableSoundInstance;

public interface class_1117 extends TickableSoundInstance {

    default boolean method_4793() {
        return isStopped();
    }
}
