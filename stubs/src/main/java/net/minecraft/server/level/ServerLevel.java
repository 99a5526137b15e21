// Stand-in for Minecraft's ServerLevel (Mojang and SRG names): a level run by the server.
package net.minecraft.server.level;

import net.minecraft.class_1937;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends class_1937 {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server.registryAccess(), dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
