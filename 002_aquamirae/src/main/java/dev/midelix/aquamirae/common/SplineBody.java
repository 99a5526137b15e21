/*
 * Turns a spine of points supplied by a subclass into a chain of elliptical rings, and blends the
 * rings between the last two ticks so rendering looks smooth. tick() moves the newest snapshot
 * into the old slot, copies fresh points from collectPoints() and marks the body dirty.
 * getBakedRings() then rebakes both snapshots, at most once per tick, and blends them by
 * partialTick. Each baked ring holds an orientation frame built from the spine tangent, its spine
 * point, its vertex offsets and its fraction along the spine.
 */
package dev.midelix.aquamirae.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public abstract class SplineBody {

    /**
     * Number of vertices in each ring, spaced evenly in angle.
     */
    public final int ringSegments;
    /**
     * Semi-axes of each elliptical ring: halfWidth lies along the frame's right vector and
     * halfHeight along its up vector.
     */
    public final float halfWidth;
    public final float halfHeight;

    /**
     * Both snapshots start empty, so getBakedRings returns nothing until tick() has run twice,
     * because lerpBaked stops at the shorter list.
     */
    protected List<Vector3f> snapshotOld = Collections.emptyList();
    protected List<Vector3f> snapshotNew = Collections.emptyList();
    protected final List<BakedRing> bakedOld = new ArrayList<>();
    protected final List<BakedRing> bakedNew = new ArrayList<>();
    protected boolean dirty = true;

    protected SplineBody(int ringSegments, float halfWidth, float halfHeight) {
        this.ringSegments = ringSegments;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
    }

    protected abstract List<Vector3f> collectPoints();

    public void addPoint(Vec3 point) {
    }

    public void addPoints(List<Vec3> points) {
        points.forEach(this::addPoint);
    }

    public void removePoint(int index) {
    }

    public void clearPoints() {
    }

    /**
     * The fresh points are deep-copied, so vectors the subclass mutates later cannot change a
     * snapshot that is already stored.
     */
    public void tick() {
        snapshotOld = snapshotNew;
        snapshotNew = copyPoints(collectPoints());
        dirty = true;
    }

    /**
     * A partialTick of 0 yields the old rings and 1 yields the new ones.
     */
    public List<BakedRing> getBakedRings(float partialTick) {
        if (dirty) {
            rebake(snapshotOld, bakedOld);
            rebake(snapshotNew, bakedNew);
            dirty = false;
        }
        return lerpBaked(bakedOld, bakedNew, partialTick);
    }

    /**
     * A spine with fewer than three points leaves out empty. For five points, the tweens run 0,
     * 0.25, 0.5, 0.75 and 1.
     */
    protected void rebake(List<Vector3f> spine, List<BakedRing> out) {
        out.clear();
        if (spine.size() < 3) return;

        var last = spine.size() - 1;
        for (int i = 0; i <= last; i++) {
            var self = spine.get(i);
            // End points get a virtual neighbour mirrored through themselves
            var prev = i > 0 ? spine.get(i - 1) : mirror(self, spine.get(1));
            var next = i < last ? spine.get(i + 1) : mirror(self, spine.get(last - 1));
            // This is a central difference between neighbours. At an end, the mirrored point makes
            // it the direction to the single real neighbour.
            var tangent = new Vector3f(next).sub(prev).normalize();
            // Avoid a degenerate cross product when the tangent is nearly vertical
            var worldUp = Math.abs(tangent.y) < 0.999f
                    ? new Vector3f(0, 1, 0) : new Vector3f(0, 0, 1);
            var right = new Vector3f(tangent).cross(worldUp).normalize();
            var up = new Vector3f(right).cross(tangent).normalize();
            // JOML fills this constructor column by column, so the columns are right, up and
            // tangent, and a local (x, y, z) maps to x·right + y·up + z·tangent.
            var ringMatrix = new Matrix4f(
                    right.x, right.y, right.z, 0,
                    up.x, up.y, up.z, 0,
                    tangent.x, tangent.y, tangent.z, 0,
                    0, 0, 0, 1);
            var tween = (float) i / last;
            var ring = buildRing(ringMatrix, this.halfWidth, this.halfHeight);
            out.add(new BakedRing(new Matrix4f(ringMatrix), self, ring, tween));
        }
    }

    /**
     * Vertices are rotated by the frame but not translated, so they are offsets from the ring's
     * position. With four segments the angles start at −π/2, giving (0, −halfH), (halfW, 0), (0,
     * halfH) and (−halfW, 0) before rotation.
     */
    private List<Vector3f> buildRing(Matrix4f matrix, float halfW, float halfH) {
        var ring = new ArrayList<Vector3f>(ringSegments);
        var step = (2.0 * Math.PI) / ringSegments;
        var start = -(Math.PI / 2);
        for (int p = 0; p < ringSegments; p++) {
            var a = start + step * p;
            var x = halfW * (float) Math.cos(a);
            var y = halfH * (float) Math.sin(a);
            ring.add(new Vector3f(x, y, 0).mulDirection(matrix));
        }
        return ring;
    }

    /**
     * Reflects neighbour through self as 2·self − neighbour. For example, self (1,0,0) and
     * neighbour (2,0,0) give (0,0,0).
     */
    private static Vector3f mirror(Vector3f self, Vector3f neighbour) {
        return new Vector3f(self).mul(2f).sub(neighbour);
    }

    /**
     * Rings are paired by index and the loop stops at the shorter list. When the point count
     * changes between ticks, the extra rings are dropped for that tick.
     */
    public static List<BakedRing> lerpBaked(List<BakedRing> from, List<BakedRing> to, float delta) {
        var n = Math.min(from.size(), to.size());
        var result = new ArrayList<BakedRing>(n);
        for (int i = 0; i < n; i++) {
            result.add(from.get(i).lerp(to.get(i), delta));
        }
        return result;
    }

    private static List<Vector3f> copyPoints(List<Vector3f> src) {
        if (src.isEmpty()) return Collections.emptyList();
        var copy = new ArrayList<Vector3f>(src.size());
        for (var vector : src) copy.add(new Vector3f(vector));
        return copy;
    }

    public static final class BakedRing {

        private final Matrix4f orientation;
        private final Vector3f position;
        private final List<Vector3f> ring;
        private final float tween;

        public BakedRing(Matrix4f orientation, Vector3f position, List<Vector3f> ring, float tween) {
            this.orientation = orientation;
            this.position = position;
            this.ring = ring;
            this.tween = tween;
        }

        public Matrix4f getOrientation() {
            return orientation;
        }

        public Vector3f getPosition() {
            return position;
        }

        public List<Vector3f> getRing() {
            return ring;
        }

        public float getTween() {
            return tween;
        }

        /**
         * Vertices, position, matrix elements and tween are all blended linearly. other needs at
         * least as many vertices, which holds for rings baked by the same body.
         */
        public BakedRing lerp(BakedRing other, float delta) {
            var lerpedRing = new ArrayList<Vector3f>(this.ring.size());
            for (int i = 0; i < this.ring.size(); i++) {
                lerpedRing.add(
                        new Vector3f(this.ring.get(i))
                                .lerp(other.ring.get(i), delta));
            }
            return new BakedRing(
                    new Matrix4f(orientation).lerp(other.orientation, delta),
                    new Vector3f(position).lerp(other.position, delta),
                    lerpedRing,
                    Mth.lerp(delta, tween, other.tween));
        }
    }
}
