/*
 * Turns a moving chain of points into a tube of cross-section rings for rendering. Each tick
 * copies a subclass's collectPoints result into a new snapshot, keeps the previous one and marks
 * the body dirty; the next getBakedRings call rebakes both snapshots into rings oriented along the
 * chain, then blends old and new rings by the partial tick. Baking happens at most once per tick,
 * however many frames ask for rings.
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

    public final int ringSegments;
    public final float halfWidth;
    public final float halfHeight;

    /**
     * Both start empty, so rings appear only once two successive snapshots each hold three or more
     * points: after the first tick bakedOld is still empty and lerpBaked returns nothing.
     */
    protected List<Vector3f> snapshotOld = Collections.emptyList();
    protected List<Vector3f> snapshotNew = Collections.emptyList();

    protected final List<BakedRing> bakedOld = new ArrayList<>();
    protected final List<BakedRing> bakedNew = new ArrayList<>();

    /**
     * True at construction and after each tick, telling getBakedRings that the baked lists no
     * longer match the snapshots.
     */
    protected boolean dirty = true;

    protected SplineBody(int ringSegments, float halfWidth, float halfHeight) {
        this.ringSegments = ringSegments;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
    }

    protected abstract List<Vector3f> collectPoints();

    /**
     * Does nothing in this class; addPoints forwards each element here, so overriding this one
     * method covers both.
     */
    public void addPoint(Vec3 point) {
    }

    public void addPoints(List<Vec3> points) {
        points.forEach(this::addPoint);
    }

    public void removePoint(int index) {
    }

    public void clearPoints() {
    }

    public void tick() {
        snapshotOld = snapshotNew;
        // Copying each vector keeps the snapshot fixed even if the collected vectors are changed
        // later.
        snapshotNew = copyPoints(collectPoints());
        dirty = true;
    }

    public List<BakedRing> getBakedRings(float partialTick) {
        if (dirty) {
            rebake(snapshotOld, bakedOld);
            rebake(snapshotNew, bakedNew);
            dirty = false;
        }
        return lerpBaked(bakedOld, bakedNew, partialTick);
    }

    protected void rebake(List<Vector3f> spine, List<BakedRing> out) {
        out.clear();
        // Fewer than three points yields no rings, and lerpBaked then returns an empty list.
        if (spine.size() < 3)
            return;

        final int last = spine.size() - 1;
        for (int i = 0; i <= last; i++) {
            final var self = spine.get(i);
            // End points get a virtual neighbour mirrored through themselves.
            final var prev = i > 0 ? spine.get(i - 1) : mirror(self, spine.get(1));
            final var next = i < last ? spine.get(i + 1) : mirror(self, spine.get(last - 1));
            final var tangent = new Vector3f(next).sub(prev).normalize();
            // A nearly vertical tangent crossed with (0,1,0) would give an almost zero right
            // vector, so (0,0,1) is used instead.
            final var worldUp = Math.abs(tangent.y) < 0.999f
                    ? new Vector3f(0, 1, 0) : new Vector3f(0, 0, 1);
            final var right = new Vector3f(tangent).cross(worldUp).normalize();
            final var up = new Vector3f(right).cross(tangent).normalize();
            // JOML reads these arguments column by column, so the columns are right, up and
            // tangent and the matrix maps local x, y and z onto them.
            final var ringMatrix = new Matrix4f(
                    right.x, right.y, right.z, 0,
                    up.x, up.y, up.z, 0,
                    tangent.x, tangent.y, tangent.z, 0,
                    0, 0, 0, 1);
            // tween runs from 0 at the first point to 1 at the last; with five points the middle
            // one gets 2/4 = 0.5.
            float tween = (float) i / last;
            var ring = buildRing(ringMatrix, halfWidth, halfHeight);
            // The matrix is copied, but self is stored as the snapshot's own vector.
            out.add(new BakedRing(new Matrix4f(ringMatrix), self, ring, tween));
        }
    }

    private List<Vector3f> buildRing(Matrix4f matrix, float halfW, float halfH) {
        List<Vector3f> ring = new ArrayList<>(ringSegments);
        double step = (Math.PI * 2.0) / ringSegments;
        // Starting at -π/2 puts the first vertex at (0, -halfH) before rotation; with four
        // segments the vertices are (0,-h), (w,0), (0,h), (-w,0).
        double start = -(Math.PI / 2.0);
        for (int p = 0; p < ringSegments; p++) {
            double a = start + step * p;
            float x = halfW * (float) Math.cos(a);
            float y = halfH * (float) Math.sin(a);
            // mulDirection ignores translation, so vertices stay offsets from the ring's point and
            // are only rotated.
            ring.add(new Vector3f(x, y, 0).mulDirection(matrix));
        }
        return ring;
    }

    private static Vector3f mirror(Vector3f self, Vector3f neighbour) {
        return new Vector3f(self).mul(2.0f).sub(neighbour);
    }

    public static List<BakedRing> lerpBaked(List<BakedRing> from, List<BakedRing> to, float delta) {
        // Rings pair by index up to the shorter list, so when the point count changes between
        // ticks the extra rings are dropped for that tick.
        int n = Math.min(from.size(), to.size());
        List<BakedRing> result = new ArrayList<>(n);
        for (int i = 0; i < n; i++)
            result.add(from.get(i).lerp(to.get(i), delta));
        return result;
    }

    private static List<Vector3f> copyPoints(List<Vector3f> src) {
        if (src.isEmpty())
            return Collections.emptyList();
        ArrayList<Vector3f> copy = new ArrayList<>(src.size());
        for (Vector3f vector : src) {
            copy.add(new Vector3f(vector));
        }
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

        public BakedRing lerp(BakedRing other, float delta) {
            List<Vector3f> lerpedRing = new ArrayList<>(ring.size());
            for (int i = 0; i < ring.size(); i++)
                lerpedRing.add(new Vector3f(ring.get(i)).lerp(other.ring.get(i), delta));
            return new BakedRing(
                    new Matrix4f(orientation).lerp(other.orientation, delta),
                    new Vector3f(position).lerp(other.position, delta),
                    lerpedRing,
                    Mth.m_14179_(delta, tween, other.tween));
        }
    }
}
