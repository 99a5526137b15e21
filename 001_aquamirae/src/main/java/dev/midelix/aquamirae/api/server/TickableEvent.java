package dev.midelix.aquamirae.api.server;

import net.minecraft.server.level.ServerLevel;

public interface TickableEvent {

    void tick(ServerLevel level);

    boolean isFinished();

    /**
     * Both lifecycle hooks do nothing by default; only tick and isFinished must be implemented.
     */
    default void onStart(ServerLevel level) {
    }

    default void onStop(ServerLevel level) {
    }

}
