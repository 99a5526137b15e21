// Stand-in for Minecraft's ParticleType under its intermediary name: a kind of particle, kept in
// the particle type registry.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    /**
     * The override flag is ignored here, where Minecraft keeps it.
     */
    protected class_2396(boolean overrideLimiter) {
    }
}
