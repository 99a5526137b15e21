/*
 * Applies the current camera shake offsets to the view pose as two rotations: x degrees about one
 * axis, then y degrees about another.
 */
package dev.midelix.aquamirae.integration.hook.client;

import dev.midelix.aquamirae.client.CameraShake;

import net.minecraft.class_4587;
import net.minecraft.class_7833;

public final class HookGameRenderer {

    public static void bobView(class_4587 poseStack, float partialTicks) {
        final float x = CameraShake.offsetX;
        final float y = CameraShake.offsetY;
        // When both offsets are below 1e-05, both rotations are skipped.
        if (Math.abs(x) < 1e-05F && Math.abs(y) < 1e-05F) return;
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(x));
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(y));
    }
}
