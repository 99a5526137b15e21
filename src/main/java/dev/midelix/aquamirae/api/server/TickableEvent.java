package dev.midelix.aquamirae.api.server;

import net.minecraft.class_3218;
import net.minecraft.server.level.ServerLevel;

public interface TickableEvent {

    /**
     * Events are written against either name of the level; each form hands over to the other, so
     * an event implements one.
     */
    default void tick(ServerLevel level) {
        tick((class_3218) level);
    }

    default void tick(class_3218 level) {
        tick((ServerLevel) level);
    }

    boolean isFinished();

    /**
     * Both lifecycle hooks do nothing by default; only tick and isFinished must be implemented.
     */
    default void onStart(ServerLevel level) {
    }

    default void onStop(ServerLevel level) {
    }

}
