// Stand-in for Minecraft's LayerDefinition (Mojang and SRG names): a model's mesh with its texture
// size, baked into model parts.
package net.minecraft.client.model.geom.builders;

import net.minecraft.class_5609;
import net.minecraft.class_630;

public class LayerDefinition {
    private final class_5609 mesh;
    private final int textureWidth;
    private final int textureHeight;

    protected LayerDefinition(class_5609 mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public class_630 bakeRoot() {
        return mesh.method_32111().method_32112(textureWidth, textureHeight);
    }

    public class_630 m_171564_() {
        return bakeRoot();
    }
}
