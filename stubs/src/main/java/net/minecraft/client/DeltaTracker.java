// Stand-in for Minecraft's DeltaTracker (Mojang names, 1.21): how far a frame is into the current
// tick.
package net.minecraft.client;

public interface DeltaTracker {

    float getGameTimeDeltaPartialTick(boolean runsNormally);

    static DeltaTracker of(float partialTick) {
        return runsNormally -> partialTick;
    }
}
