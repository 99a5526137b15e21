// Stand-in for Minecraft's LayerDefinition under its intermediary name (TexturedModelData).
package net.minecraft;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class class_5607 extends LayerDefinition {

    private class_5607(class_5609 mesh, int textureWidth, int textureHeight) {
        super(mesh, textureWidth, textureHeight);
    }

    public static class_5607 method_32110(class_5609 mesh, int textureWidth, int textureHeight) {
        return new class_5607(mesh, textureWidth, textureHeight);
    }

    public class_630 method_32109() {
        return bakeRoot();
    }
}
