package dev.midelix.aquamirae;

import launch.ForgeStart;

import net.minecraft.class_3222;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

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

    /**
     * Another player joined to the overworld at the given position, with no client.
     */
    public static class_3222 joinPlayer(String name, double x, double y, double z) {
        final var level = get().overworld();
        final var player = new class_3222(get(), level, name);
        player.connection = new ServerGamePacketListenerImpl(null);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) get().tickGame();
    }
}
