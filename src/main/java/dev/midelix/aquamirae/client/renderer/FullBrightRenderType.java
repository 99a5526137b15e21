package dev.midelix.aquamirae.client.renderer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The render type of a texture drawn at full brightness, whatever the light where it is drawn:
 * the one eyes are drawn with, which leaves the light map out.
 */
public final class FullBrightRenderType {

    private FullBrightRenderType() {}

    /**
     * The outline layer calls this on every frame it draws an outline.
     */
    public static RenderType of(ResourceLocation texture) {
        return RenderType.eyes(texture);
    }
}
