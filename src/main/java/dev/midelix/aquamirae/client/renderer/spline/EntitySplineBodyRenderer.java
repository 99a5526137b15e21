/*
 * Draws an entity's spline body in coordinates relative to the entity's position interpolated for
 * the frame. Each pair of neighbouring baked rings becomes one segment. A decoration keyed to a
 * ring index is first animated from the entity and then drawn at that ring.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import dev.midelix.aquamirae.common.SplineBody;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.world.entity.Entity;

public class EntitySplineBodyRenderer<T extends Entity> extends SplineBodyRenderer<SplineBody, EntityBodyDecoration<T>> {

    public void render(T entity, SplineBody body, class_4587 pose, class_4597 buffer,
                       int packedOverlay, float partialTicks) {
        var origin = entity.m_20318_(partialTicks);
        var level = entity.m_9236_();
        pushToOrigin(pose, origin, () -> {
            var rings = body.getBakedRings(partialTicks);
            // Stops one short of the end because each step joins ring i to ring i + 1; with fewer
            // than two rings nothing is drawn, and a decoration keyed to the last ring index is
            // never reached.
            for (int i = 0; i < rings.size() - 1; i++) {
                var first = rings.get(i);
                var second = rings.get(i + 1);
                renderSegment(level, pose, body, first, second, buffer, packedOverlay);
                for (var entry : decorations.entrySet()) {
                    var decoration = entry.getValue();
                    // Map keys are ring indices, so each decoration draws only at its own ring.
                    if (i != entry.getKey()) continue;
                    pushToRing(pose, first, () -> {
                        var widthFactor = widthAt(first.getTween());
                        var context = new BodyDecoration.Context(level, origin.m_252839_(),
                                body, first, widthFactor);
                        var ageInTicks = entity.f_19797_ + partialTicks;
                        // Light is sampled at the ring's own position, not at the entity's.
                        var packedLight = packedLightAt(level, first.getPosition());
                        decoration.animateDecoration(context, entity, ageInTicks);
                        decoration.render(context, pose, buffer, packedOverlay, packedLight, partialTicks);
                    });
                }
            }
        });
    }
}
