/*
 * Renders leviathan bodies built on a straight path into fresh buffer sources. The
 * LeviathanRenderer test counts vertices per render type, once with a frustum that sees everything
 * and once with one placed far away. The EntitySplineBodyRenderer test adds a decoration that
 * records each callback, then checks what it was given and which overlay pass was drawn.
 */
package dev.midelix.aquamirae.client.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.renderer.spline.EntityBodyDecoration;
import dev.midelix.aquamirae.client.renderer.spline.EntitySplineBodyRenderer;
import dev.midelix.aquamirae.client.renderer.spline.LeviathanRenderer;
import dev.midelix.aquamirae.common.leviathan.LeviathanBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_287;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_2960;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class SplineBodyRendererTest {
    /**
     * A frustum that sees everything within ten thousand blocks.
     */
    private static final class_4604 SEE_ALL = new class_4604(new Matrix4f(), new Matrix4f().ortho(-1e4f, 1e4f, -1e4f, 1e4f, -1e4f, 1e4f));

    /**
     * Returns -1 when a render type got no buffer at all, so a missing pass can be told apart from
     * an empty one.
     */
    private static int vertices(Map<RenderType, class_287> drawn, RenderType type) {
        final var buffer = drawn.get(type);
        return buffer == null ? -1 : buffer.vertices();
    }

    private static class_2960 texture(String name) {
        return Aquamirae.id("textures/entity/" + name + ".png");
    }

    /**
     * The path has 40 points 2 blocks apart at y=64, running along -Z from z=-10 to z=-88.
     */
    private static LeviathanBody straightBody() {
        final var path = new ArrayList<Vec3>();
        for (int i = 0; i < 40; i++) path.add(new Vec3(0, 64, -10 - i * 2));
        final var body = new LeviathanBody(20, 8, 2, 2);
        body.setPath(path);
        // Head index 30 puts the head at z = -10 - 30 × 2 = -70, and the two ticks run before the
        // body is drawn.
        body.setHeadIndexFractional(30);
        body.tick();
        body.tick();
        return body;
    }

    @Test
    void segmentsOutsideTheViewAreSkipped() {
        final var client = TestGame.get().getClient();
        final var renderer = new LeviathanRenderer();
        final var body = straightBody();
        final var camera = client.gameRenderer.getMainCamera();

        final var seen = new class_4597.class_4598();
        renderer.render(new class_4587(), body, client.level, SEE_ALL, camera, seen, 1);
        // 19 segments of 8 quads.
        assertEquals(19 * 8 * 4, vertices(seen.buffers(), RenderType.entitySolid(texture("shipbreaker"))));

        // A frustum on the camera's far side sees none of the body.
        final var away = new class_4604(new Matrix4f(), new Matrix4f().ortho(-5, 5, -5, 5, -5, 5));
        // prepare moves the frustum to 5000,5000,5000, so its 10-block box lies far from the body
        // near the origin.
        away.prepare(5000, 5000, 5000);
        final var unseen = new class_4597.class_4598();
        renderer.render(new class_4587(), body, client.level, away, camera, unseen, 1);
        // When every segment is culled, no buffer is created at all, so the map is empty rather
        // than holding buffers with zero vertices.
        assertTrue(unseen.buffers().isEmpty());
    }

    @Test
    void entityBodyDecorationsFollowTheEntity() {
        final var player = TestGame.get().getClient().player;
        final var ages = new ArrayList<Float>();
        final var origins = new ArrayList<Float>();
        final var renderer = new EntitySplineBodyRenderer<Entity>();
        // The model is a bare 16 by 16 part, because the test checks callbacks and render types,
        // not geometry. The two texture methods return fin and fin_glow, so the overlay pass can
        // be found by its render type.
        renderer.addDecoration(2, new EntityBodyDecoration<>(class_5607.method_32110(new class_5609(), 16, 16).method_32109(), RenderType::entitySolid) {
            @Override
            public class_2960 getTexture() {
                return texture("fin");
            }

            @Override
            public class_2960 getOverlayTexture() {
                return texture("fin_glow");
            }

            @Override
            public void animateDecoration(Context context, Entity entity, float ageInTicks) {
                // Each call is recorded, so the assertions can check it ran exactly once and with
                // which values.
                ages.add(ageInTicks);
                origins.add(context.origin().y);
            }
        });
        final var source = new class_4597.class_4598();
        final var pose = new class_4587();
        // A partial tick of 0.25 is expected to be added to the player's tickCount to make
        // ageInTicks.
        renderer.render(player, straightBody(), pose, source, 0, 0.25f);

        assertEquals(List.of(player.tickCount + 0.25f), ages);
        // The decoration's origin takes the entity's y, not a height taken from the body's path.
        assertEquals(List.of((float) player.getY()), origins);
        // The overlay texture is drawn with RenderType.eyes.
        assertTrue(source.buffers().containsKey(RenderType.eyes(texture("fin_glow"))));
        assertTrue(pose.clear());
    }
}
