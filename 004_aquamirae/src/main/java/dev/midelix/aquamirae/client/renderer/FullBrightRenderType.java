package dev.midelix.aquamirae.client.renderer;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.client.renderer.RenderType;

/**
 * The render type of a texture drawn at full brightness, whatever the light where it is drawn:
 * the one eyes are drawn with, which leaves the light map out.
 */
public final class FullBrightRenderType {

    private FullBrightRenderType() {}

    public static class_1921 of(class_2960 texture) {
        return RenderType.eyes(texture);
    }
}
