// Stand-in for Minecraft's PartDefinition under its intermediary name (ModelPartData): a part being
// defined; baking makes the model part. The mod's meshes add no boxes and no child parts to it.
package net.minecraft;

public class class_5610 {

    public class_630 method_32112(int textureWidth, int textureHeight) {
        return new class_630();
    }
}
