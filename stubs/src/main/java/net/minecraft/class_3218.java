// Stand-in for Minecraft's ServerLevel under its intermediary name (ServerWorld).
package net.minecraft;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class class_3218 extends ServerLevel {

    public class_3218(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension);
    }
}
