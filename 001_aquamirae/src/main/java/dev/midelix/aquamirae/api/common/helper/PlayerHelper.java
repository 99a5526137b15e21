/*
 * Static accessors for per-player state kept on the Player object itself. Each method casts the
 * Player to PlayerExtension and forwards the call, so any Player passed in must implement that
 * interface or the cast throws ClassCastException. The state falls into three groups: teleport
 * progress, a Remnant Saber bonus, and two saved positions.
 */
package dev.midelix.aquamirae.api.common.helper;

import dev.midelix.aquamirae.common.hook.extension.PlayerExtension;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class PlayerHelper {

    // TELEPORT PROGRESS

    public static float getTeleportProgress(Player player) {
        return ((PlayerExtension) player).aquamirae$getTeleportProgress();
    }

    public static void setTeleportProgress(Player player, float value) {
        ((PlayerExtension) player).aquamirae$setTeleportProgress(value);
    }

    public static void addTeleportProgress(Player player, float value) {
        // Read-modify-write with no clamping: progress 0.5 plus 0.25 stores 0.75, and a negative
        // value lowers it.
        setTeleportProgress(player, getTeleportProgress(player) + value);
    }

    // REMNANT SABER BONUS

    public static float getRemnantSaberBonus(Player player) {
        return ((PlayerExtension) player).aquamirae$getRemnantSaberBonus();
    }

    public static void setRemnantSaberBonus(Player player, float value) {
        ((PlayerExtension) player).aquamirae$setRemnantSaberBonus(value);
    }

    public static void addRemnantSaberBonus(Player player, float value) {
        // Same unclamped pattern as addTeleportProgress, so repeated calls let the bonus grow or
        // shrink without limit.
        setRemnantSaberBonus(player, getRemnantSaberBonus(player) + value);
    }

    // POSITIONS

    public static Vec3 getOverworldPos(Player player) {
        return ((PlayerExtension) player).aquamirae$getOverworldPos();
    }

    public static void setOverworldPos(Player player, Vec3 value) {
        ((PlayerExtension) player).aquamirae$setOverworldPos(value);
    }

    public static Vec3 getMaelstromPos(Player player) {
        return ((PlayerExtension) player).aquamirae$getMaelstromPos();
    }

    public static void setMaelstromPos(Player player, Vec3 value) {
        ((PlayerExtension) player).aquamirae$setMaelstromPos(value);
    }

}
