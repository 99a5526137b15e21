/*
 * Checks the anglerfish in the shared test level. It should find a player in water, bite and
 * poison them, and face them while its attack animation plays. The animation command should reach
 * both server and client state. A natural spawn may bring a maze mother, depending on the
 * configured chance. Its spawn placement depends on water depth and difficulty. Every test builds
 * inside AREA, and cleanUp puts back the spawn chance, the difficulty and the blocks, so the next
 * test starts from the same world.
 */
package dev.midelix.aquamirae.common.entity;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.fill;
import static dev.midelix.aquamirae.TestGame.joinPlayer;
import static dev.midelix.aquamirae.TestGame.level;
import static dev.midelix.aquamirae.TestGame.player;
import static dev.midelix.aquamirae.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import net.minecraft.class_1267;
import net.minecraft.class_1294;
import net.minecraft.class_1317;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AnglerfishTest {
    /**
     * The box these tests build in, query and clear; other test classes use other coordinates, so
     * their entities and blocks do not meet in the one shared level.
     */
    private static final class_238 AREA = new class_238(280, 30, 280, 320, 80, 320);

    @AfterEach
    void cleanUp() {
        // Tests set the chance to 1.0 or 0.0, so it is put back to its default after each test
        // rather than leaking into later ones.
        CommonConfig.MAZE_MOTHER_SPAWN_CHANCE.set(CommonConfig.MAZE_MOTHER_SPAWN_CHANCE.getDefault());
        // The placement test changes the difficulty, so it is reset here whether or not that test
        // failed midway.
        level().setDifficulty(class_1267.field_5802);
        clear(AREA);
    }

    @Test
    void itHuntsThePlayerBitesAndPoisons() {
        // Water reaches from y 55 to 62 around the spawn point, so both the fish and its prey are
        // inside it.
        fill(290, 55, 290, 310, 62, 310, Blocks.WATER);
        // Its prey has full depths resilience: no crits, so the bite is never deadly.
        final var player = joinPlayer(300, 60, 302);
        // Set before the fish exists, so the first bite already sees the raised resilience.
        player.getAttribute(AquamiraeAttributes.DEPTHS_RESILIENCE.holder()).setBaseValue(2);
        final var anglerfish = spawn(AquamiraeEntityTypes.ANGLERFISH.get(), 300, 60, 300);
        // Its configured attributes.
        assertEquals(40, anglerfish.method_6063());
        assertEquals(7, anglerfish.method_26825(class_5134.field_23721));

        // Health is read before the single tick, so a lower value afterwards proves the bite
        // landed within that tick.
        final var health = player.method_6032();
        TestGame.tick(1);
        assertSame(player, anglerfish.method_5968());
        assertTrue(anglerfish.attackState.isPlaying());
        assertTrue(player.method_6032() < health);
        final var poison = player.method_6112(class_1294.field_5899);
        assertNotNull(poison);
        // A delta of 1 accepts 199 as well as 200, in case the effect has already counted down
        // once by the time it is read.
        assertEquals(200, poison.getDuration(), 1);
        // While its attack animation plays, the fish faces its target.
        assertEquals(40, anglerfish.attackState.getDuration());
        // The player stands 2 blocks from it along +z at the same x, and facing straight along +z
        // is a yaw of 0.
        assertEquals(0, anglerfish.method_36454(), 1e-3);
    }

    @Test
    void theAnimationCommandReachesTheClient() {
        // The player is moved far away, so the fish has no target of its own and only the commands
        // below change its animation.
        player().method_5814(0, 63, 0);
        final var anglerfish = spawn(AquamiraeEntityTypes.ANGLERFISH.get(), 300, 60, 300);
        // The command names the fish by its UUID and returns 1 when it succeeds.
        assertEquals(1, TestGame.get().runCommand("/aquamirae animation " + anglerfish.method_5667() + " play attack"));
        assertTrue(anglerfish.attackState.isPlaying());
        // The server state ticked once after the command; the client's handler, reached next,
        // started it again from its first tick.
        assertEquals(0, anglerfish.attackState.getTick());
        assertEquals(1, TestGame.get().runCommand("/aquamirae animation " + anglerfish.method_5667() + " stop attack"));
        assertFalse(anglerfish.attackState.isPlaying());
        // An animation name the fish does not have makes the command return 0.
        assertEquals(0, TestGame.get().runCommand("/aquamirae animation " + anglerfish.method_5667() + " play dance"));
    }

    @Test
    void aNaturalSpawnMayBringAMazeMother() {
        fill(290, 40, 290, 310, 62, 310, Blocks.WATER);
        CommonConfig.MAZE_MOTHER_SPAWN_CHANCE.set(1.0);
        // spawnMob goes through the natural spawn path, the only reason that rolls for a maze
        // mother.
        final var anglerfish = NaturalSpawner.spawnMob(level(), AquamiraeEntityTypes.ANGLERFISH.get(), new class_2338(300, 50, 300));
        assertNotNull(anglerfish);
        final var mothers = level().method_18467(MazeMother.class, AREA);
        assertEquals(1, mothers.size());
        // The mother appears at the fish's position, compared here by x.
        assertEquals(anglerfish.method_23317(), mothers.get(0).method_23317(), 1e-6);
        // Not for other spawn reasons, nor when the roll fails.
        spawn(AquamiraeEntityTypes.ANGLERFISH.get(), 305, 50, 305);
        CommonConfig.MAZE_MOTHER_SPAWN_CHANCE.set(0.0);
        NaturalSpawner.spawnMob(level(), AquamiraeEntityTypes.ANGLERFISH.get(), new class_2338(295, 50, 295));
        // Neither the helper spawn nor the natural spawn with chance 0.0 added a mother, so the
        // count stays at the first one.
        assertEquals(1, level().method_18467(MazeMother.class, AREA).size());
    }

    @Test
    void itSpawnsInWaterNotTooDeepAndNotInPeaceful() {
        // Water from y 30 to 62 covers both the depth that is allowed and the one that is too
        // deep.
        fill(290, 30, 290, 310, 62, 310, Blocks.WATER);
        final var type = AquamiraeEntityTypes.ANGLERFISH.get();
        final var random = level().method_8409();
        // y 40 is in water and less than 32 below sea level, so placement is allowed.
        assertTrue(class_1317.method_20638(type, level(), class_3730.field_16459, new class_2338(300, 40, 300), random));
        // 32 below sea level (63) is too deep.
        assertFalse(class_1317.method_20638(type, level(), class_3730.field_16459, new class_2338(300, 31, 300), random));
        // y 70 is above the filled water, so placement fails there.
        assertFalse(class_1317.method_20638(type, level(), class_3730.field_16459, new class_2338(300, 70, 300), random));
        // With the difficulty changed, the same position that passed at y 40 now fails both the
        // placement check and a full natural spawn.
        level().setDifficulty(class_1267.field_5801);
        assertFalse(class_1317.method_20638(type, level(), class_3730.field_16459, new class_2338(300, 40, 300), random));
        assertNull(NaturalSpawner.spawnMob(level(), type, new class_2338(300, 40, 300)));
    }
}
