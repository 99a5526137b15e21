package dev.midelix.aquamirae.integration.hook.client;

import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.client.leviathan.LeviathanClientState;

import net.minecraft.class_638;

public final class HookClientLevel {

    /**
     * Runs on every client level tick and drives the shipbreaker and leviathan client states.
     */
    public static void onTick(class_638 level) {
        ShipbreakerClientState.tick(level);
        LeviathanClientState.tick(level);
    }
}
