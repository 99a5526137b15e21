// Stand-in for Minecraft's SpawnGroupData under its intermediary name (EntityData): what the mobs
// of one spawn group share.
package net.minecraft;

public interface class_1315 {
}
