/*
 * Configures and draws the shipbreaker body. The constructor sets the width, textures, a crest and
 * an overlay layer, and attaches a head model at ring index 5. render walks consecutive baked ring
 * pairs for the given partial tick and skips pairs whose boxes fail the frustum test. It draws
 * each visible segment through the inherited renderSegment, then draws any decoration keyed to
 * that segment's index at its first ring.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.client.model.ModelShipbreakerHead;
import dev.midelix.aquamirae.common.SplineBody;
import dev.midelix.aquamirae.common.event.ShipbreakerBody;
import dev.midelix.fragmentum.api.common.easing.Easing;

import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_638;

public class ShipbreakerRenderer extends SplineBodyRenderer<ShipbreakerBody, BodyDecoration> {
    public ShipbreakerRenderer() {
        // Unshaded makes packedLightAt sample light at a fixed height of 999 instead of the ring's
        // own y.
        this.unshaded(true);
        this.defineWidth(1f, Easing.FLOOR.mergeOut(Easing.EASE_IN_CUBIC, 0.03f));
        this.defineBodyTexture(Aquamirae.id("textures/entity/shipbreaker.png"), 32f);
        this.defineCrestVisual(CrestVisual.symmetric(
                Aquamirae.id("textures/entity/shipbreaker_crest.png"), 10f,
                Easing.EASE_OUT_ELASTIC.scale(2f).mergeOut(Easing.EASE_IN_CUBIC, 0.5f)));
        this.addRenderLayer(renderLayer(
                Aquamirae.id("textures/entity/shipbreaker_overlay.png"),
                class_1921::method_23026, 32f, 0xFFFFFFFF));
        // Key 5 ties the head to segment 5, so render places it at the sixth ring.
        this.addDecoration(5, new ModelShipbreakerHead(ModelShipbreakerHead.createBodyLayer().method_32109()));
    }

    public void render(class_4587 poseStack, ShipbreakerBody body, class_638 level, class_4604 frustum, class_4184 camera, class_4597.class_4598 buffer, float partialTicks) {
        final var cam = camera.method_19326();
        poseStack.method_22903();
        // The camera position is passed negated, so everything below is drawn relative to the
        // camera.
        poseStack.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);

        final var rings = body.getBakedRings(partialTicks);
        // Stops one short of the end because each step pairs ring i with ring i + 1. With fewer
        // than two rings, nothing is drawn.
        for (var i = 0; i < rings.size() - 1; ++i) {
            final var first = rings.get(i);
            final var second = rings.get(i + 1);
            if (!this.isSegmentVisible(frustum, first, second))
                continue;

            this.renderSegment(level, poseStack, body, first, second, buffer, class_4608.field_21444);

            // Decorations are drawn inside the visibility check, so the head is skipped whenever
            // its segment is.
            for (var e : this.decorations.entrySet()) {
                final var decoration = e.getValue();
                if (i != e.getKey()) continue;
                // pushToRing places the pose at the first ring, and the width and light are taken
                // at that same ring so the decoration matches the tube there.
                this.pushToRing(poseStack, first, () -> {
                    final var widthFactor = this.widthAt(first.getTween());
                    final var context = new BodyDecoration.Context(level, class_243.field_1353.method_46409(), body, first, widthFactor);
                    final var packedLight = this.packedLightAt(level, first.getPosition());
                    decoration.render(context, poseStack, buffer, class_4608.field_21444, packedLight, partialTicks);
                });
            }
        }
        poseStack.method_22909();
    }

    private boolean isSegmentVisible(class_4604 frustum, SplineBody.BakedRing first, SplineBody.BakedRing second) {
        // A segment counts as visible if either end's box passes, so a segment crossing the view
        // edge is still drawn.
        return frustum.method_23093(this.aabbOf(first, 10)) || frustum.method_23093(this.aabbOf(second, 10));
    }

    /**
     * Builds a cube of half-size radius around the ring position. A ring at (0, 64, 0) with radius
     * 10 gives (-10, 54, -10) to (10, 74, 10).
     */
    private class_238 aabbOf(SplineBody.BakedRing ring, float radius) {
        return new class_238(
                ring.getPosition().x - radius,
                ring.getPosition().y - radius,
                ring.getPosition().z - radius,
                ring.getPosition().x + radius,
                ring.getPosition().y + radius,
                ring.getPosition().z + radius);
    }
}
