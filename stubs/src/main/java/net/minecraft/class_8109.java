// Stand-in for Minecraft's DamageSources under its intermediary name.
package net.minecraft;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.damagesource.DamageSources;

public class class_8109 extends DamageSources {

    public class_8109(RegistryAccess registries) {
        super(registries);
    }

    public class_1282 method_48825() {
        return starve();
    }

    public class_1282 method_48834() {
        return dryOut();
    }
}
