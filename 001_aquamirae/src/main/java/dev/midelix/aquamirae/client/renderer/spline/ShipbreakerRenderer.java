/*
 * Renders the shipbreaker's spline body. The constructor configures the generic tube renderer: an
 * unshaded tube, an eased width, a body texture repeated 32 times, a symmetric crest, one overlay
 * layer and a head model on ring 5. Each frame, render shifts the pose by minus the camera
 * position and walks consecutive pairs of baked rings. It skips pairs that fall outside the
 * frustum, tessellates each visible pair, and then draws any decoration keyed to the first ring's
 * index at that ring's position and orientation.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.client.model.ModelShipbreakerHead;
import dev.midelix.aquamirae.common.SplineBody;
import dev.midelix.aquamirae.common.event.ShipbreakerBody;
import dev.midelix.fragmentum.api.common.easing.Easing;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShipbreakerRenderer extends SplineBodyRenderer<ShipbreakerBody, BodyDecoration> {

    /**
     * Layers and decorations are drawn in the order they are added here; the configuration must be
     * complete before the first render call.
     */
    public ShipbreakerRenderer() {
        this.unshaded(true);
        this.defineWidth(1f, Easing.FLOOR.mergeOut(Easing.EASE_IN_CUBIC, 0.03f));
        this.defineBodyTexture(Aquamirae.id("textures/entity/shipbreaker.png"), 32f);

        // Crête.
        this.defineCrestVisual(CrestVisual.symmetric(
                Aquamirae.id("textures/entity/shipbreaker_crest.png"),
                10f,
                Easing.EASE_OUT_ELASTIC.scale(2f).mergeOut(Easing.EASE_IN_CUBIC, 0.5f)));

        // Texture d'overlay.
        this.addRenderLayer(SplineBodyRenderer.renderLayer(
                Aquamirae.id("textures/entity/shipbreaker_overlay.png"),
                RenderType::m_110488_, 32f, 0xFFFFFFFF));

        // Tête du monstre.
        this.addDecoration(5, new ModelShipbreakerHead(ModelShipbreakerHead.createBodyLayer().m_171564_()));
    }

    public void render(PoseStack poseStack, ShipbreakerBody body, ClientLevel level, Frustum frustum, Camera camera, MultiBufferSource.BufferSource source, float partialTicks) {
        final var cam = camera.m_90583_();
        poseStack.m_85836_();
        // Ring positions are in world space, so translating by minus the camera turns them into
        // camera-relative coordinates for every vertex emitted below.
        poseStack.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);

        final var rings = body.getBakedRings(partialTicks);
        // n rings give n - 1 segments; with zero or one ring the loop body never runs and only the
        // push and pop take place.
        for (int i = 0; i < rings.size() - 1; i++) {
            final var first = rings.get(i);
            final var second = rings.get(i + 1);
            // A culled segment also skips its decorations, so the head disappears whenever its
            // segment is off screen.
            if (!this.isSegmentVisible(frustum, first, second)) continue;

            this.renderSegment(level, poseStack, body, first, second, source, OverlayTexture.f_118083_);

            // Every entry is scanned for every segment, and only the entry whose key equals the
            // current index is drawn.
            for (final var entry : this.decorations.entrySet()) {
                final var decoration = entry.getValue();
                if (i != entry.getKey()) continue;
                this.pushToRing(poseStack, first, () -> {
                    final var widthFactor = this.widthAt(first.getTween());
                    // The origin is the zero vector because pushToRing has already moved the pose
                    // onto the ring.
                    final var context = new BodyDecoration.Context(level, Vec3.f_82478_.m_252839_(), body, first, widthFactor);
                    final var packedLight = this.packedLightAt(level, first.getPosition());
                    decoration.render(context, poseStack, source, OverlayTexture.f_118083_, packedLight, partialTicks);
                });
            }
        }

        poseStack.m_85849_();
    }

    private boolean isSegmentVisible(Frustum frustum, SplineBody.BakedRing first, SplineBody.BakedRing second) {
        // The segment counts as visible if a cube with a half-size of 10 around either end ring
        // touches the frustum, which covers geometry extending past the centre line.
        return frustum.m_113029_(this.aabbOf(first, 10f))
               || frustum.m_113029_(this.aabbOf(second, 10f));
    }

    private AABB aabbOf(SplineBody.BakedRing ring, float radius) {
        return new AABB(
                ring.getPosition().x - radius,
                ring.getPosition().y - radius,
                ring.getPosition().z - radius,
                ring.getPosition().x + radius,
                ring.getPosition().y + radius,
                ring.getPosition().z + radius);
    }

}
