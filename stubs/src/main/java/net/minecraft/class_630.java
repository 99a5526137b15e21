// Stand-in for Minecraft's ModelPart under its intermediary name: a part of a model, with its
// boxes, its child parts, its pivot, rotation and scale. Rendering emits each box face to the
// vertex consumer, moved by the pose.
package net.minecraft;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Quaternionf;

public class class_630 extends ModelPart {
    private final List<class_628> cubes;
    private final Map<String, class_630> children;
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public float field_37938 = 1f;
    public float field_37939 = 1f;
    public float field_37940 = 1f;
    public boolean field_3665 = true;

    public class_630(List<class_628> cubes, Map<String, class_630> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void method_33425(float xRot, float yRot, float zRot) {
        field_3654 = xRot;
        field_3675 = yRot;
        field_3674 = zRot;
    }

    public void method_22699(class_4587 poseStack, class_4588 consumer, int packedLight, int packedOverlay, int color) {
        if (!field_3665 || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.method_22903();
        poseStack.method_46416(field_3657 / 16f, field_3656 / 16f, field_3655 / 16f);
        if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0)
            poseStack.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        if (field_37938 != 1 || field_37939 != 1 || field_37940 != 1)
            poseStack.method_22905(field_37938, field_37939, field_37940);
        final var pose = poseStack.method_23760().method_23761();
        for (final var cube : cubes) cube.emit(pose, consumer, packedLight, packedOverlay, color);
        for (final var child : children.values()) child.method_22699(poseStack, consumer, packedLight, packedOverlay, color);
        poseStack.method_22909();
    }

    /**
     * A box of the part (Cube), from its minimum corner to its maximum corner in pixels.
     */
    public record class_628(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {

        private void emit(org.joml.Matrix4f pose, class_4588 consumer, int light, int overlay, int color) {
            final float x0 = minX / 16f, y0 = minY / 16f, z0 = minZ / 16f, x1 = maxX / 16f, y1 = maxY / 16f, z1 = maxZ / 16f;
            final float[][] faces = {
                    {x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1, 0, -1, 0},
                    {x0, y1, z1, x1, y1, z1, x1, y1, z0, x0, y1, z0, 0, 1, 0},
                    {x1, y0, z0, x0, y0, z0, x0, y1, z0, x1, y1, z0, 0, 0, -1},
                    {x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1, 0, 0, 1},
                    {x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0, -1, 0, 0},
                    {x1, y0, z1, x1, y0, z0, x1, y1, z0, x1, y1, z1, 1, 0, 0}};
            for (final var f : faces)
                for (int i = 0; i < 4; i++)
                    consumer.method_22918(pose, f[i * 3], f[i * 3 + 1], f[i * 3 + 2]).method_39415(color)
                            .method_22913(0, 0).method_22922(overlay).method_60803(light).method_22914(f[12], f[13], f[14]);
        }
    }
}
