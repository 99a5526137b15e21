/*
 * Reads and writes per-player state (teleport progress, Remnant Saber bonus, overworld and
 * maelstrom positions) by casting class_1657 to PlayerExtension, so every player passed in must
 * implement that interface. The add methods read the current float and store the sum, so adding
 * 0.5F to a progress of 1.0F stores 1.5F; nothing here clamps the result.
 */
package dev.midelix.aquamirae.api.common.helper;

import dev.midelix.aquamirae.common.hook.extension.PlayerExtension;

import net.minecraft.class_1657;
import net.minecraft.class_243;

public final class PlayerHelper {

    public static float getTeleportProgress(class_1657 player) {
        return ((PlayerExtension) player).aquamirae$getTeleportProgress();
    }

    public static void setTeleportProgress(class_1657 player, float value) {
        ((PlayerExtension) player).aquamirae$setTeleportProgress(value);
    }

    public static void addTeleportProgress(class_1657 player, float value) {
        setTeleportProgress(player, getTeleportProgress(player) + value);
    }

    public static float getRemnantSaberBonus(class_1657 player) {
        return ((PlayerExtension) player).aquamirae$getRemnantSaberBonus();
    }

    public static void setRemnantSaberBonus(class_1657 player, float value) {
        ((PlayerExtension) player).aquamirae$setRemnantSaberBonus(value);
    }

    public static void addRemnantSaberBonus(class_1657 player, float value) {
        setRemnantSaberBonus(player, getRemnantSaberBonus(player) + value);
    }

    public static class_243 getOverworldPos(class_1657 player) {
        // Copies the stored x, y and z into a new class_243, so changes made to the returned
        // object do not reach the position the player holds.
        final var pos = ((PlayerExtension) player).aquamirae$getOverworldPos();
        return new class_243(pos.x, pos.y, pos.z);
    }

    public static void setOverworldPos(class_1657 player, class_243 value) {
        ((PlayerExtension) player).aquamirae$setOverworldPos(value);
    }

    public static class_243 getMaelstromPos(class_1657 player) {
        // Same copy as getOverworldPos, applied to the maelstrom position.
        final var pos = ((PlayerExtension) player).aquamirae$getMaelstromPos();
        return new class_243(pos.x, pos.y, pos.z);
    }

    public static void setMaelstromPos(class_1657 player, class_243 value) {
        ((PlayerExtension) player).aquamirae$setMaelstromPos(value);
    }
}
