/*
 * Configures and draws the Leviathan's spline body. The constructor sets up width easing, body and
 * crest textures, an overlay layer and a head model decoration at ring 5. render shifts the pose
 * into camera-relative space once, then walks neighbouring baked rings, skips segments whose end
 * boxes both fall outside the frustum, and draws each remaining segment plus any decoration keyed
 * to its first ring. One instance is shared by every client-side event.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.client.model.ModelShipbreakerHead;
import dev.midelix.aquamirae.common.SplineBody;
import dev.midelix.aquamirae.common.leviathan.LeviathanBody;
import dev.midelix.fragmentum.util.easing.Easing;

import net.minecraft.class_4587;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LeviathanRenderer extends SplineBodyRenderer<LeviathanBody, BodyDecoration> {

    public LeviathanRenderer() {
        unshaded(true);
        defineWidth(1F, Easing.FLOOR.mergeOut(Easing.EASE_IN_CUBIC, 0.03F));
        defineBodyTexture(Aquamirae.id("textures/entity/shipbreaker.png"), 32F);
        defineCrestVisual(CrestVisual.symmetric(
                Aquamirae.id("textures/entity/shipbreaker_crest.png"),
                10F, Easing.EASE_OUT_ELASTIC.scale(2F).mergeOut(Easing.EASE_IN_CUBIC, 0.5F)));
        addRenderLayer(renderLayer(
                Aquamirae.id("textures/entity/shipbreaker_overlay.png"),
                RenderType::m_110488_, 32F, -1));
        // Key 5 is a ring index, so the head model is drawn only when segment 5 is visible.
        addDecoration(5, new ModelShipbreakerHead(ModelShipbreakerHead.createBodyLayer().m_171564_()));
    }

    // Renders the visible segments of the body relative to the camera
    public void render(
            PoseStack pose,
            LeviathanBody body,
            ClientLevel level,
            Frustum frustum,
            Camera camera,
            MultiBufferSource.BufferSource source,
            float partialTicks
    ) {
        final var cam = camera.m_90583_();
        // This push is matched by the pop at the end; translating by the negated camera position
        // makes the world-space ring positions camera-relative.
        pose.m_85836_();
        pose.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        
        // Получаем все интерполированные позиции
        var rings = body.getBakedRings(partialTicks);
        
        // Runs to size - 2 because each segment joins ring i to ring i + 1.
        for (int i = 0; i < rings.size() - 1; i++) {
            var first = rings.get(i);
            var second = rings.get(i + 1);
            // Culling is per segment, so a long body that is partly on screen still draws its
            // visible stretch; decorations on a culled segment are skipped as well.
            if (!isSegmentVisible(frustum, first, second)) continue;

            // Рисуем сегменты (связываем соседние кольца)
            renderSegment(level, (class_4587) pose, body, first, second, source, OverlayTexture.f_118083_);
            
            for (var entry : decorations.entrySet()) {
                var decoration = entry.getValue();
                
                if (i != entry.getKey()) continue;
                pushToRing((class_4587) pose, first, () -> {
                    var widthFactor = widthAt(first.getTween());
                    // The origin is zero because ring positions are already world coordinates and
                    // the pose holds the camera offset, unlike the entity renderer, which passes
                    // the entity position.
                    var context = new BodyDecoration.Context(level, Vec3.f_82478_.m_252839_(),
                            body, first, widthFactor);
                    var packedLight = packedLightAt(level, first.getPosition());
                    // No animateDecoration step runs here, unlike the entity renderer.
                    decoration.render(context, (class_4587) pose, source, 
                                    OverlayTexture.f_118083_, packedLight, partialTicks);
                });
            }
        }
        pose.m_85849_();
    }
    private boolean isSegmentVisible(Frustum frustum, SplineBody.BakedRing first, SplineBody.BakedRing second) {
        // A 10-block margin gives each ring a 20-block cube; the segment counts as visible if
        // either cube touches the frustum.
        float radius = 10.0f;
        return frustum.m_113029_(aabbOf(first, radius))
                || frustum.m_113029_(aabbOf(second, radius));
    }

    private AABB aabbOf(SplineBody.BakedRing ring, float margin) {
        return new AABB(
                ring.getPosition().x - margin, ring.getPosition().y  - margin, ring.getPosition().z  - margin,
                ring.getPosition().x + margin, ring.getPosition().y  + margin, ring.getPosition().z  + margin
        );
    }
}
