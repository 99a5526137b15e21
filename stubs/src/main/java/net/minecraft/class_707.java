// Stand-in for Minecraft's ParticleProvider under its intermediary name (ParticleFactory): makes
// the particle for one kind.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_707<T extends class_2394> {

    @Nullable
    class_703 method_3090(T options, class_638 level, double x, double y, double z, double xd, double yd, double zd);
}
