// Stand-in for Minecraft's ModelPart under its intermediary name: a part of a model, with its
// rotation and scale. The mod's model layers are empty meshes (their geometry is not in the
// sources), so a part holds no boxes and no child parts, and rendering it draws nothing.
package net.minecraft;

import net.minecraft.client.model.geom.ModelPart;

public class class_630 extends ModelPart {
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public float field_37938 = 1f;
    public float field_37939 = 1f;
    public float field_37940 = 1f;

    public void method_33425(float xRot, float yRot, float zRot) {
        field_3654 = xRot;
        field_3675 = yRot;
        field_3674 = zRot;
    }

    public void method_22699(class_4587 poseStack, class_4588 consumer, int packedLight, int packedOverlay, int color) {
    }
}
