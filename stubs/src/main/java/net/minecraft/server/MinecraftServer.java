// Stand-in for Minecraft's MinecraftServer (the same name in every naming): the game server.
package net.minecraft.server;

import net.minecraft.class_5455;
import net.minecraft.core.RegistryAccess;

public class MinecraftServer {
    private final class_5455 registryAccess;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = (class_5455) registryAccess;
    }

    public class_5455 registryAccess() {
        return registryAccess;
    }
}
