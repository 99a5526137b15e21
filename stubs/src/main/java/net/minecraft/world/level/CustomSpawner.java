// Stand-in for Minecraft's CustomSpawner: something a server level ticks besides its natural
// spawning (phantoms, patrols, cats, traders); returns how many mobs it spawned.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface CustomSpawner extends net.minecraft.class_5304 {

    int tick(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies);
}
