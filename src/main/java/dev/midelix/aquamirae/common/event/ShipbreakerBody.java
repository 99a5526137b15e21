/*
 * Keeps a path of world points and a fractional head position on it, and feeds SplineBody with
 * bodyLength points trailing back from the head. setPath and setHeadIndex move the head.
 * collectPoints samples the body through the static pathSlice, which steps back one path point per
 * body segment.
 */
package dev.midelix.aquamirae.common.event;

import dev.midelix.aquamirae.common.SplineBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_243;

import org.joml.Vector3f;

public class ShipbreakerBody extends SplineBody {

    /**
     * Assigning this field directly keeps the old head position, while setPath resets the head to
     * the start.
     */
    public List<class_243> path = Collections.emptyList();
    private final int bodyLength;
    private float headFrac = 0f;
    private int headIdx = 0;

    public ShipbreakerBody(int bodyLength, int segCount, float halfWidth, float halfHeight) {
        super(segCount, halfWidth, halfHeight);
        this.bodyLength = bodyLength;
    }

    public void setPath(List<class_243> newPath) {
        this.path = newPath;
        this.headIdx = 0;
        this.headFrac = 0f;
    }

    public void setHeadIndex(double headIndex) {
        if (path.isEmpty()) {
            this.headIdx = 0;
            this.headFrac = 0f;
            return;
        }
        // Example on a 10-point path: 5.7 gives index 5 and fraction 0.7, and 12 clamps to index 9
        // with fraction 0.
        final double clamped = Math.max(0, Math.min(headIndex, path.size() - 1.0));
        this.headIdx = (int) clamped;
        this.headFrac = (float) (clamped - this.headIdx);
    }

    public int headIndex() {
        return headIdx;
    }

    public double getFractionalHeadIdx() {
        return headIdx + headFrac;
    }

    @Override
    protected List<Vector3f> collectPoints() {
        return pathSlice(path, (float) getFractionalHeadIdx(), bodyLength);
    }

    @Override
    public void tick() {
        super.tick();
    }

    @Override
    public void clearPoints() {
        this.path = Collections.emptyList();
        this.headIdx = 0;
        this.headFrac = 0f;
    }

    public static List<Vector3f> pathSlice(List<class_243> path, float headIndex, int length) {
        final List<Vector3f> body = new ArrayList<>(length);
        if (path.size() < 2 || length == 0) return body;
        final int maxIt = path.size() - 1;
        headIndex = Math.max(0, Math.min(headIndex, maxIt));
        final int baseIt = (int) Math.floor(headIndex);
        final float frac = headIndex - baseIt;

        for (int seg = 0; seg < length; seg++) {
            // Every segment uses the same fraction. With headIndex 3.5, the first three points lie
            // midway between path points 3–4, 2–3 and 1–2.
            final int idx = baseIt - seg;

            // Indices are clamped into range, so once the body runs past the path start, the
            // remaining points all collapse onto path[0].
            final class_243 a = getClamped(path, idx, maxIt);
            final class_243 b = getClamped(path, idx + 1, maxIt);

            final double x = a.field_1352 + (b.field_1352 - a.field_1352) * frac;
            final double y = a.field_1351 + (b.field_1351 - a.field_1351) * frac;
            final double z = a.field_1350 + (b.field_1350 - a.field_1350) * frac;

            body.add(new Vector3f((float) x, (float) y, (float) z));
        }
        return body;
    }

    private static class_243 getClamped(List<class_243> path, int index, int maxIt) {
        if (index < 0) index = 0;
        if (index > maxIt) index = maxIt;
        return path.get(index);
    }
}
