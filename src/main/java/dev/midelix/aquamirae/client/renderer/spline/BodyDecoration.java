/*
 * Draws a model part tree as a decoration attached to a spline body. render scales the pose
 * uniformly by resolveScale and then draws the same root part twice: first with the model's own
 * render type for getTexture, then with the method_23026 render type for getOverlayTexture.
 * Subclasses supply both textures and may override the scale.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import dev.midelix.aquamirae.common.SplineBody;

import java.util.function.Function;

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_630;

import org.joml.Vector3f;

public abstract class BodyDecoration extends class_3879 {

    private final class_630 root;

    protected BodyDecoration(class_630 root, Function<class_2960, class_1921> renderType) {
        super(renderType);
        this.root = root;
    }

    public abstract class_2960 getTexture();

    public abstract class_2960 getOverlayTexture();

    public void render(Context context, class_4587 poseStack, class_4597 buffer, int packedOverlay, int packedLight, float partialTicks) {
        // The scale is applied between the two pose stack calls that wrap this method, so it stays
        // local to this decoration.
        poseStack.method_22903();
        final var scale = this.resolveScale(context);
        poseStack.method_22905(scale, scale, scale);
        this.method_2828(poseStack, buffer.getBuffer(this.method_23500(this.getTexture())), packedLight, packedOverlay, 0xFFFFFFFF);
        this.method_2828(poseStack, buffer.getBuffer(class_1921.method_23026(this.getOverlayTexture())), packedLight, packedOverlay, 0xFFFFFFFF);
        poseStack.method_22909();
    }

    @Override
    public void method_2828(class_4587 poseStack, class_4588 vertexConsumer, int packedLight, int packedOverlay, int color) {
        this.root.method_22699(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    /**
     * Defaults to the body width at the ring, so a decoration grows and shrinks with the tube. For
     * example, a widthFactor of 0.5 halves it on every axis.
     */
    protected float resolveScale(Context context) {
        return context.widthFactor;
    }

    /**
     * Carries the ring the decoration sits on and the width there. Only widthFactor is read by the
     * default scale.
     */
    public record Context(class_1937 level, Vector3f origin, SplineBody body, SplineBody.BakedRing ring, float widthFactor) {
    }
}
