/*
 * Server lifecycle hooks. Keepsake data is reloaded when the server starts running, and a
 * shipbreaker spawner is added to the custom spawners of one dimension only.
 */
package dev.midelix.aquamirae.integration.hook.server;

import dev.midelix.aquamirae.common.patreon.KeepsakeManager;
import dev.midelix.aquamirae.server.spawner.ShipbreakerSpawner;

import java.util.function.Consumer;

import net.minecraft.class_1937;
import net.minecraft.class_5304;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class HookMinecraftServer {

    public static void onRunServer(MinecraftServer server) {
        KeepsakeManager.reload();
    }

    public static void addCustomSpawners(class_5321<class_1937> dimension, Consumer<class_5304> consumer) {
        // Any other dimension gets no spawner. The check compares the key by reference to the
        // registry key constant.
        if (dimension != class_1937.field_25179) return;
        consumer.accept(new ShipbreakerSpawner());
    }

    public static void onStopServer(MinecraftServer server) {}
}
