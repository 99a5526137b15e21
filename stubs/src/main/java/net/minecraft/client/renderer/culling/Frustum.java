// Stand-in for Minecraft's Frustum (Mojang and SRG names): what the camera sees, from the view
// and projection matrices, tested against boxes in world coordinates (joml does the maths).
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

public class Frustum {
    private final FrustumIntersection intersection;
    private double camX;
    private double camY;
    private double camZ;

    public Frustum(Matrix4f frustum, Matrix4f projection) {
        this.intersection = new FrustumIntersection(new Matrix4f(projection).mul(frustum));
    }

    public void prepare(double camX, double camY, double camZ) {
        this.camX = camX;
        this.camY = camY;
        this.camZ = camZ;
    }

    public boolean isVisible(AABB box) {
        return intersection.testAab((float) (box.minX - camX), (float) (box.minY - camY), (float) (box.minZ - camZ),
                (float) (box.maxX - camX), (float) (box.maxY - camY), (float) (box.maxZ - camZ));
    }

    public boolean m_113029_(AABB box) {
        return isVisible(box);
    }
}
