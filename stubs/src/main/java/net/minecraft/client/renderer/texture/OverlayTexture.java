// Stand-in for Minecraft's OverlayTexture (Mojang and SRG names): the packed overlay of an
// entity that is neither hurt nor flashing.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
    public static final int f_118083_ = NO_OVERLAY;
}
