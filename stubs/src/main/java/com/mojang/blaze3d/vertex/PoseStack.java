// Stand-in for Minecraft's PoseStack (Mojang and SRG names): the stack of transforms that
// rendering code pushes, moves, turns and scales, then pops. Its matrices are real (joml); nothing
// is drawn with them.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_4587;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<class_4587.class_4665> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new class_4587.class_4665(new Matrix4f()));
    }

    public void pushPose() {
        poses.addLast(new class_4587.class_4665(new Matrix4f(last().pose())));
    }

    /**
     * Fails when more poses are popped than were pushed, as the game's does.
     */
    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.removeLast();
    }

    public void translate(double x, double y, double z) {
        translate((float) x, (float) y, (float) z);
    }

    public void translate(float x, float y, float z) {
        last().pose().translate(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        last().pose().rotate(rotation);
    }

    public void scale(float x, float y, float z) {
        last().pose().scale(x, y, z);
    }

    public class_4587.class_4665 last() {
        return poses.getLast();
    }

    /**
     * True when every pushed pose was popped again.
     */
    public boolean clear() {
        return poses.size() == 1;
    }

    public void m_85836_() {
        pushPose();
    }

    public void m_85849_() {
        popPose();
    }

    public void m_85837_(double x, double y, double z) {
        translate(x, y, z);
    }

    public static class Pose {
        /**
         * Only the position matrix is kept; the game's Pose also keeps a normal matrix, which
         * mulPose and scale change.
         */
        private final Matrix4f pose;

        protected Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f pose() {
            return pose;
        }
    }
}
