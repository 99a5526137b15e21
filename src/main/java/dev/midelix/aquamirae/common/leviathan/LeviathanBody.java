/*
 * Turns a fixed list of path points and a fractional head index into the point list a SplineBody
 * is built from. Callers set a path, move the head with setHeadIndexFractional and then call tick.
 * collectPoints samples bodyLength points walking backwards from the head, each interpolated by
 * the head's fractional part. The head index is clamped to the path, so a head past the end rests
 * on the last point, and a path of fewer than two points yields no points.
 */
package dev.midelix.aquamirae.common.leviathan;

import dev.midelix.aquamirae.common.SplineBody;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * SplineBody that follows a precomputed path, interpolating the head
 * position between path points.
 */
public class LeviathanBody extends SplineBody {

    public List<Vec3> path = Collections.emptyList();
    private final int bodyLength;
    private int headIdx = 0;
    private float headFrac = 0f;

    private org.joml.Vector3f[] windowBuf;
    private int windowSize = 0;

    private final PathView pathView = new PathView();

    private int tailIdxOld = 0;
    private int tailIdxNew = 0;

    public LeviathanBody(int bodyLength, int ringSegments, float radiusHorizontal, float radiusVertical) {
        super(ringSegments, radiusHorizontal, radiusVertical);
        this.bodyLength = bodyLength;
        this.windowBuf = allocBuf(bodyLength + 2);
    }

    public void setPath(List<Vec3> newPath) {
        // The list is stored as given, not copied; the shown caller passes a fresh copy. All
        // position state restarts at 0.
        this.path = newPath;
        headIdx = 0;
        headFrac = 0f;
        windowSize = 0;
        tailIdxOld = 0;
        tailIdxNew = 0;
    }
    public void setHeadIndexFractional(double fractionalIdx) {
        if (path.isEmpty()) {
            headIdx = 0;
            headFrac = 0f;
            return;
        }

        // Clamps to the range 0 to size - 1: with 100 points, 57.3 gives headIdx 57 and headFrac
        // about 0.3, while 150 gives 99 and 0.
        double clamped = Math.max(
                0.0,
                Math.min(fractionalIdx, path.size() - 1.0)
        );

        headIdx = (int) clamped;
        headFrac = (float) (clamped - headIdx);
    }

    public void setHeadIndex(int idx) {
        setHeadIndexFractional(idx);
    }

    public int getHeadIdx() {
        return headIdx;
    }

    public double getFractionalHeadIdx() {
        return headIdx + headFrac;
    }

    @Override
    protected List<org.joml.Vector3f> collectPoints() {
        // Samples the body backwards from the fractional head position
        return PathBodyUtil.buildPathBody(path, (float) getFractionalHeadIdx(), bodyLength);
    }

    @Override
    public void tick() {
        tailIdxOld = tailIdxNew;
        // The tail index trails the head by bodyLength and is floored at 0; the previous value is
        // kept before super.tick runs.
        tailIdxNew = path.isEmpty() ? 0 : Math.max(0, headIdx - bodyLength);
        super.tick();
    }

    @Override
    public void clearPoints() {
        // Does not call super.clearPoints; it only resets this class's path and indices.
        path = Collections.emptyList();
        headIdx = 0;
        headFrac = 0f;
        windowSize = 0;
        tailIdxOld = 0;
        tailIdxNew = 0;
    }

    private static org.joml.Vector3f[] allocBuf(int size) {
        org.joml.Vector3f[] buf = new org.joml.Vector3f[size];
        for (int i = 0; i < size; i++) buf[i] = new org.joml.Vector3f();
        return buf;
    }

    private final class PathView extends AbstractList<org.joml.Vector3f> {

        @Override
        public org.joml.Vector3f get(int index) {
            return windowBuf[index];
        }

        @Override
        public int size() {
            return windowSize;
        }
    }

    public static class PathBodyUtil {

        public static List<org.joml.Vector3f> buildPathBody(List<Vec3> path, float pathPosition, int length) {
            List<org.joml.Vector3f> body = new ArrayList<>(length);
            // Null, empty or single-point paths and non-positive lengths give an empty list, since
            // there is no segment to interpolate along.
            if (path == null || path.size() < 2 || length <= 0) {
                return body;
            }

            int maxIndex = path.size() - 1;
            // Clamps again so this helper also works when it is called directly with an
            // out-of-range position.
            pathPosition = Math.max(0, Math.min(pathPosition, maxIndex));

            int baseIndex = (int) Math.floor(pathPosition);
            float frac = pathPosition - baseIndex;

            for (int i = 0; i < length; i++) {
                // Points run head first: with position 5.25 and length 3 they interpolate p5 to
                // p6, p4 to p5 and p3 to p4, each at 0.25.
                int idx = baseIndex - i;
                // Clamping makes samples behind the path start collapse onto point 0, and at the
                // last index a and b are the same point, with frac 0.
                Vec3 a = getClamped(path, idx, maxIndex);
                Vec3 b = getClamped(path, idx + 1, maxIndex);

                double x = a.f_82479_ + (b.f_82479_ - a.f_82479_) * frac;
                double y = a.f_82480_ + (b.f_82480_ - a.f_82480_) * frac;
                double z = a.f_82481_ + (b.f_82481_ - a.f_82481_) * frac;

                body.add(new org.joml.Vector3f((float) x, (float) y, (float) z));
            }

            return body;
        }

        private static Vec3 getClamped(List<Vec3> path, int index, int maxIndex) {
            if (index < 0) index = 0;
            if (index > maxIndex) index = maxIndex;
            return path.get(index);
        }
    }
}
