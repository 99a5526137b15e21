package dev.midelix.aquamirae.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.leviathan.LeviathanBody;
import dev.midelix.aquamirae.common.leviathan.LeviathanPath;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SplineBodyTest {

    private static List<Vec3> line(int points) {
        final var path = new ArrayList<Vec3>();
        // Points lie 2 blocks apart along x, at y 64.
        for (int i = 0; i < points; i++) path.add(new Vec3(i * 2, 64, 0));
        return path;
    }

    @Test
    void ringsInterpolateBetweenTicks() {
        // Four rings of eight vertices each, on an ellipse of half width 1 and half height 0.5, as
        // the assertions below check.
        final var body = new LeviathanBody(4, 8, 1, 0.5f);
        body.setPath(line(10));
        // Index 5.5 is x 11, and the next tick's 6.5 is x 13.
        body.setHeadIndexFractional(5.5);
        body.tick();
        body.setHeadIndexFractional(6.5);
        body.tick();

        final var rings = body.getBakedRings(0.5f);
        assertEquals(4, rings.size());
        // The head moves from x 11 to 13, so halfway between ticks it stands at 12, and each
        // ring behind it one path point (2 blocks) further back.
        for (int i = 0; i < 4; i++) {
            assertEquals(12 - 2 * i, rings.get(i).getPosition().x, 1e-4);
            // Tween runs evenly from 0 at the head to 1 at the tail: 0, 1/3, 2/3, 1.
            assertEquals(i / 3f, rings.get(i).getTween(), 1e-6);
        }
        final var ring = rings.get(1).getRing();
        assertEquals(8, ring.size());
        for (final var vertex : ring) {
            // The spine runs along x, so each vertex lies across it on the ellipse of half
            // width 1 and half height 0.5.
            assertEquals(0, vertex.x, 1e-4);
            // z² / 1² + y² / 0.5² = 1 is z² + 4y² = 1.
            assertEquals(1, vertex.z * vertex.z + 4 * vertex.y * vertex.y, 1e-4);
        }
    }

    @Test
    void leviathanPathIsResampledEvenlyFromTheDataPackPath() {
        final var path = LeviathanPath.buildAround(TestGame.get().overworld(), new class_243(100, 0, -50)).getPoints();
        assertTrue(path.size() > 100);
        // The final segment is not checked, since resampling at a fixed spacing can leave it
        // shorter.
        for (int i = 1; i < path.size() - 1; i++)
            assertEquals(LeviathanPath.POINT_SPACING, path.get(i).distanceTo(path.get(i - 1)), 0.05);
        // The curve passes through the first control point, the first data point rotated about
        // the origin, so it lies at the data point's distance from it.
        final var first = path.get(0);
        // √(80² + 138.6²) ≈ 160.03, measured from the centre at (100, -50).
        assertEquals(Math.hypot(80, 138.6), Math.hypot(first.x - 100, first.z + 50), 0.01);
        // 63 - 30 = 33.
        assertEquals(63 - 30, first.y, 1e-9);
    }

    @Test
    void headIsClampedAndShortSpinesGiveNoRings() {
        final var body = new LeviathanBody(2, 8, 1, 1);
        body.setPath(line(5));
        body.setHeadIndexFractional(12.4);
        // 12.4 is clamped to 4, the last index of a five-point path.
        assertEquals(4, body.getFractionalHeadIdx());
        body.tick();
        body.tick();
        // After two ticks, a two-ring body on this path still bakes no rings.
        assertTrue(body.getBakedRings(1).isEmpty());
    }
}
