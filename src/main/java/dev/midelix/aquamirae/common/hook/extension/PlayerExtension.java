package dev.midelix.aquamirae.common.hook.extension;

import net.minecraft.world.phys.Vec3;

/**
 * The mod's data on every player, added by the Player mixin: the maelstrom teleport progress, the
 * remnant saber bonus, and where the player last stood in the overworld and in the maelstrom.
 */
public interface PlayerExtension {

    /**
     * Every method carries the aquamirae$ prefix, so it cannot clash with members that other
     * mixins add to the same player class.
     */
    float aquamirae$getTeleportProgress();

    void aquamirae$setTeleportProgress(float value);

    float aquamirae$getRemnantSaberBonus();

    void aquamirae$setRemnantSaberBonus(float value);

    Vec3 aquamirae$getOverworldPos();

    void aquamirae$setOverworldPos(Vec3 value);

    Vec3 aquamirae$getMaelstromPos();

    void aquamirae$setMaelstromPos(Vec3 value);
}
