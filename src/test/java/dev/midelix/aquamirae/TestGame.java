package dev.midelix.aquamirae;

import net.minecraft.client.server.IntegratedServer;

/**
 * The game the tests share: the mod initialised once, as its loader does, and a single-player
 * game started with one player, "Dev".
 */
public final class TestGame {
    private static IntegratedServer server;

    public static synchronized IntegratedServer get() {
        if (server == null) {
            Aquamirae.init();
            server = IntegratedServer.start("Dev");
        }
        return server;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) get().tickGame();
    }
}
