// Stand-in for Minecraft's CustomSpawner under its intermediary name (Spawner). The mod writes its
// spawners under the Mojang name and hands them on under this one, so here the Mojang-named
// interface extends this one.
package net.minecraft;

public interface class_5304 {
}
