// Stand-in for Minecraft's PoseStack under its intermediary name (MatrixStack), with its Pose
// (class_4665).
package net.minecraft;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 extends PoseStack {

    public void method_22903() {
        pushPose();
    }

    public void method_22909() {
        popPose();
    }

    public void method_22904(double x, double y, double z) {
        translate(x, y, z);
    }

    public void method_46416(float x, float y, float z) {
        translate(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        mulPose(rotation);
    }

    public void method_22905(float x, float y, float z) {
        scale(x, y, z);
    }

    public class_4665 method_23760() {
        return last();
    }

    public static final class class_4665 extends PoseStack.Pose {

        public class_4665(Matrix4f pose) {
            super(pose);
        }

        public Matrix4f method_23761() {
            return pose();
        }
    }
}
