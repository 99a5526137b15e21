/*
 * Draws a model attached to one ring of a spline body. render scales the pose uniformly by
 * resolveScale, which defaults to the ring's width factor. It then sends the root part to the
 * buffer twice, first with the model's own render type and this decoration's texture, then with an
 * overlay render type and the overlay texture. The pose stack is left as it was found. Subclasses
 * supply both textures and may override the scale.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.midelix.aquamirae.common.SplineBody;

import java.util.function.Function;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public abstract class BodyDecoration extends Model {

    /**
     * All geometry comes from this part; m_7695_ delegates to it, so both passes in render draw
     * the same mesh.
     */
    private final ModelPart root;

    protected BodyDecoration(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
        this.root = root;
    }

    public abstract ResourceLocation getTexture();

    public abstract ResourceLocation getOverlayTexture();

    public void render(Context context, PoseStack poseStack,
                       MultiBufferSource source, int packedOverlay, int packedLight,
                       float partialTicks) {
        // Opened here and closed on the last line of render, so the scale never leaks into
        // whatever the caller draws next.
        poseStack.m_85836_();
        final var scale = resolveScale(context);
        poseStack.m_85841_(scale, scale, scale);
        // Both passes use a tint of 1 on every channel with alpha 1, so each texture is drawn with
        // its own colors; the second pass at the next call lays the overlay texture over the same
        // mesh.
        this.m_7695_(poseStack, source.m_6299_(this.m_103119_(this.getTexture())),
                packedLight, packedOverlay,
                1f, 1f, 1f, 1f);
        this.m_7695_(poseStack, source.m_6299_(RenderType.m_110488_(this.getOverlayTexture())),
                packedLight, packedOverlay,
                1f, 1f, 1f, 1f);
        poseStack.m_85849_();
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer consumer,
                        int packedLight, int packedOverlay,
                        float r, float g, float b, float a) {
        this.root.m_104306_(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
    }

    /**
     * Scales the model with the body's local width. For example, a width factor of 0.5 draws the
     * decoration at half size.
     */
    protected float resolveScale(Context context) {
        return context.widthFactor;
    }

    /**
     * Per-draw inputs handed to a decoration: the level, an origin, the body, the ring it sits on
     * and the width factor for that ring.
     */
    public record Context(Level level, Vector3f origin, SplineBody body, SplineBody.BakedRing ring, float widthFactor) {
    }

}
