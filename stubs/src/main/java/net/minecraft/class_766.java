// Stand-in for Minecraft's PanoramaRenderer under its intermediary name (RotatingCubeMapRenderer):
// a cube map turning slowly behind a screen.
package net.minecraft;

public class class_766 {
    private final class_751 cubeMap;
    private float spin;

    public class_766(class_751 cubeMap) {
        this.cubeMap = cubeMap;
    }

    public void method_3317(float deltaT, float alpha) {
        spin += deltaT * 0.1F;
        cubeMap.method_3156(class_310.method_1551(), 10F, -spin, alpha);
    }
}
