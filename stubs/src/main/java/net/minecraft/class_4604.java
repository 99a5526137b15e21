// Stand-in for Minecraft's Frustum under its intermediary name.
package net.minecraft;

import net.minecraft.client.renderer.culling.Frustum;

import org.joml.Matrix4f;

public class class_4604 extends Frustum {

    public class_4604(Matrix4f frustum, Matrix4f projection) {
        super(frustum, projection);
    }

    public boolean method_23093(class_238 box) {
        return isVisible(box);
    }
}
