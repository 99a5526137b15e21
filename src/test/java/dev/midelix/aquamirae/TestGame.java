package dev.midelix.aquamirae;

import launch.ForgeStart;

import net.minecraft.client.server.IntegratedServer;

/**
 * The game the tests share, started once as the Forge start does: the mod loaded by the Forge
 * stand-in, then a single-player game with one player, "Dev".
 */
public final class TestGame {
    private static IntegratedServer server;

    public static synchronized IntegratedServer get() {
        if (server == null) {
            server = ForgeStart.start();
        }
        return server;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) get().tickGame();
    }
}
