// Stand-in for Minecraft's CommandBuildContext under its intermediary name (CommandRegistryAccess).
package net.minecraft;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.RegistryAccess;

public class class_7157 extends CommandBuildContext {

    public class_7157(RegistryAccess registries) {
        super(registries);
    }
}
