// Stand-in for Minecraft's PlayerRideable under its intermediary name: marks an entity players
// may ride.
package net.minecraft;

public interface class_6026 {
}
