// Stand-in for Minecraft's CubeMap under its intermediary name: the six faces of a panorama,
// <base>_0.png to <base>_5.png.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_751 {
    private final class_2960[] images = new class_2960[6];

    public class_751(class_2960 base) {
        for (int i = 0; i < images.length; i++)
            images[i] = new class_2960(base.method_12836(), base.method_12832() + "_" + i + ".png");
    }

    /**
     * Draws the faces around the camera; the stand-in only binds each face's texture in turn.
     */
    public void method_3156(class_310 minecraft, float pitch, float yaw, float alpha) {
        for (final var image : images) RenderSystem.setShaderTexture(0, image);
    }
}
