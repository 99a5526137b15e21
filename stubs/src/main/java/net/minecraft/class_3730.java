// Stand-in for Minecraft's MobSpawnType under its intermediary name (SpawnReason): the reasons the
// mod names (natural spawning, a conversion, a summon), and a spawn egg's.
package net.minecraft;

public enum class_3730 {
    field_16459,
    field_16466,
    field_16471,
    field_16465
}
