// Stand-in for Minecraft's WritableLevelData: the saved data of a level (spawn, time, weather);
// the stand-in level keeps its time and weather itself.
package net.minecraft.world.level.storage;

public interface WritableLevelData {
}
