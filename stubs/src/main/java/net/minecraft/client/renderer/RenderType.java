// Stand-in for Minecraft's RenderType (Mojang and SRG names): how a batch of vertices would be
// drawn, kept as its kind and its texture.
package net.minecraft.client.renderer;

import net.minecraft.class_1921;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only a kind name and a texture, with no vertex format, shader or other draw state, unlike
 * Minecraft's RenderType.
 */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 eyes(ResourceLocation texture) {
        return new class_1921("eyes", texture);
    }

    public static class_1921 entitySolid(ResourceLocation texture) {
        return new class_1921("entity_solid", texture);
    }

    public static class_1921 entityCutoutNoCull(ResourceLocation texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    public static class_1921 m_110488_(ResourceLocation texture) {
        return eyes(texture);
    }

    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RenderType type && name.equals(type.name) && texture.equals(type.texture);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + texture.hashCode();
    }

    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}
