// Stand-in for Minecraft's RenderType under its intermediary name (RenderLayer).
package net.minecraft;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class class_1921 extends RenderType {

    public class_1921(String name, ResourceLocation texture) {
        super(name, texture);
    }

    public static class_1921 method_23572(ResourceLocation texture) {
        return entitySolid(texture);
    }

    public static class_1921 method_23578(ResourceLocation texture) {
        return entityCutoutNoCull(texture);
    }

    public static class_1921 method_23026(ResourceLocation texture) {
        return eyes(texture);
    }
}
