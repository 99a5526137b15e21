// Stand-in for Minecraft's WalkAnimationState under its intermediary name (LimbAnimator): how far
// along its walk cycle a living entity is.
package net.minecraft;

public class class_8080 {
    private float speed;
    private float position;

    public void method_48568(float targetSpeed, float factor) {
        speed += (targetSpeed - speed) * factor;
        position += speed;
    }

    public float method_48572(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }
}
