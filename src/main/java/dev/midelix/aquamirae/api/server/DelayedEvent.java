/*
 * Server event ticked against a level until it reports being finished.
 */
package dev.midelix.aquamirae.api.server;

import net.minecraft.server.level.ServerLevel;

public interface DelayedEvent extends TickableEvent {

    void tick(ServerLevel level);

    boolean isFinished();
}
