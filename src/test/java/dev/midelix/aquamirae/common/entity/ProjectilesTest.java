/*
 * Checks three projectiles: the terrible chakram poisons what it hits, flies on and comes back to
 * its thrower; the maze rose bends toward the nearest monster and levitates it; abyssal shards
 * drift at a constant speed and vanish after their lifetime. The thrown helper launches a chakram
 * from the player the way a throw from the item does. cleanUp clears AREA after each test.
 */
package dev.midelix.aquamirae.common.entity;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.level;
import static dev.midelix.aquamirae.TestGame.player;
import static dev.midelix.aquamirae.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.entity.projectile.AbstractChakram;
import dev.midelix.aquamirae.common.entity.projectile.AbyssalShard;
import dev.midelix.aquamirae.common.entity.projectile.MazeRose;
import dev.midelix.aquamirae.common.entity.projectile.TerribleChakram;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import net.minecraft.class_1294;
import net.minecraft.class_238;
import net.minecraft.class_243;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProjectilesTest {
    /**
     * The box reaches further along z, to 540, since every projectile here travels along +z.
     */
    private static final class_238 AREA = new class_238(480, 40, 480, 520, 80, 540);

    @AfterEach
    void cleanUp() {
        clear(AREA);
    }

    /**
     * Throws a chakram from the player, as the chakram item does, straight ahead.
     */
    private static <T extends AbstractChakram> T thrown(T chakram) {
        final var player = player();
        chakram.method_7432(player);
        chakram.method_33574(player.method_19538().method_35590(player.method_33571(), 0.5));
        chakram.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 0.0F);
        level().method_8649(chakram);
        return chakram;
    }

    @Test
    void theTerribleChakramPoisonsWhatItHitsAndComesBack() {
        final var player = player();
        // Yaw 0 and pitch 0 send the throw level along +z, toward the moth 6 blocks ahead.
        player.method_5808(500.5, 64, 500.5, 0, 0);
        final var moth = spawn(AquamiraeEntityTypes.GOLDEN_MOTH.get(), 500.5, 64, 506.5);
        final var chakram = thrown(new TerribleChakram(AquamiraeEntityTypes.TERRIBLE_CHAKRAM.get(), level()));
        // Waits at most 10 ticks for the hit, so a miss ends as a failed assertion instead of an
        // endless loop.
        for (int i = 0; i < 10 && moth.method_6112(class_1294.field_5899) == null; i++) TestGame.tick(1);
        final var poison = moth.method_6112(class_1294.field_5899);
        assertNotNull(poison);
        assertEquals(0, poison.getAmplifier());
        // The poison starts at 60 ticks, and a few ticks may pass before it is read, so anything
        // above 50 is accepted.
        assertTrue(poison.getDuration() > 50 && poison.getDuration() <= 60);
        // It flies on for its 20 ticks, then turns back and is caught by its thrower.
        TestGame.tick(10);
        // Ten ticks after the hit it is past z 510, beyond the moth at 506.5, so the hit did not
        // stop it.
        assertTrue(chakram.method_23321() > 510, "z " + chakram.method_23321());
        for (int i = 0; i < 80 && !chakram.method_31481(); i++) TestGame.tick(1);
        assertTrue(chakram.method_31481());
        // The count above 20 shows it was caught on its way back, after its outward flight, not at
        // the hit.
        assertTrue(chakram.field_6012 > 20);
    }

    @Test
    void theMazeRoseHomesOnTheNearestMonsterAndLevitatesIt() {
        final var player = player();
        player.method_5808(500.5, 64, 500.5, 0, 0);
        // The maw stands 3 blocks to the side of the throw's straight line.
        final var monster = spawn(AquamiraeEntityTypes.MAW.get(), 503.5, 64, 507.5);
        final var rose = thrown(new MazeRose(AquamiraeEntityTypes.MAZE_ROSE.get(), level()));
        TestGame.tick(2);
        // Thrown straight ahead, it bends toward the monster.
        assertTrue(rose.method_23317() > 500.5, "x " + rose.method_23317());
        for (int i = 0; i < 20 && monster.method_6112(class_1294.field_5902) == null; i++) TestGame.tick(1);
        final var levitation = monster.method_6112(class_1294.field_5902);
        assertNotNull(levitation);
        // The levitation is short: at most 10 ticks.
        assertTrue(levitation.getDuration() <= 10);
    }

    @Test
    void abyssalShardsDriftAndFade() {
        // create both makes the shard and adds it to the level, with a velocity of 0.25 blocks per
        // tick along +z.
        final var shard = AbyssalShard.create(level(), player(), new class_243(500, 64, 500), new class_243(0, 0, 0.25));
        assertTrue(level().getAllEntities().contains(shard));
        TestGame.tick(4);
        // 4 ticks at 0.25 give exactly 1 block, so the shard feels no drag or gravity.
        assertEquals(501, shard.method_23321(), 1e-6);
        assertFalse(shard.method_31481());
        TestGame.tick(AbyssalShard.LIFETIME);
        assertTrue(shard.method_31481());
        // Once removed, it can no longer be found by its id.
        assertNull(level().method_8469(shard.method_5628()));
    }
}
