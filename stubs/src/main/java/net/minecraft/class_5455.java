// Stand-in for Minecraft's RegistryAccess under its intermediary name (DynamicRegistryManager).
package net.minecraft;

import net.minecraft.core.RegistryAccess;

public interface class_5455 extends RegistryAccess, class_7225.class_7874 {
}
