// Stand-in for Minecraft's LightTexture under its intermediary name (LightmapTextureManager).
package net.minecraft;

import net.minecraft.client.renderer.LightTexture;

public class class_765 extends LightTexture {

    public static int method_23687(int blockLight, int skyLight) {
        return pack(blockLight, skyLight);
    }
}
