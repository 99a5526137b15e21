// Stand-in for Minecraft's Level under its intermediary name (World).
package net.minecraft;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public abstract class class_1937 extends Level {

    protected class_1937(RegistryAccess registryAccess, ResourceKey<Level> dimension, boolean isClientSide) {
        super(registryAccess, dimension, isClientSide);
    }

    public class_5455 method_30349() {
        return registryAccess();
    }
}
