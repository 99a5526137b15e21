// Stand-in for Minecraft's GameType (Mojang and SRG names).
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR
}
