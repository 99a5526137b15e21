/*
 * Holds a sampled path and a fractional head position on it, and feeds SplineBody a window of
 * points trailing backward from the head. setPath swaps the track and setHeadIndex moves the head
 * along it. collectPoints then calls pathSlice, which blends each returned point between two
 * neighbouring samples by the head's fractional part, so the body slides between samples instead
 * of jumping.
 */
package dev.midelix.aquamirae.common.event;

import dev.midelix.aquamirae.common.SplineBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Body that follows the Shipbreaker's path.
 * Wraps the generic {@link SplineBody} with path tween logic:
 * it interpolates between path indices so the body follows the exact track.
 */
public class ShipbreakerBody extends SplineBody {

    /**
     * Starts as an empty list so pathSlice and setHeadIndex work before any path is set; it is
     * replaced by setPath and cleared by clearPoints.
     */
    public List<Vec3> path = Collections.emptyList();

    private final int bodyLength;
    private float headFrac = 0.0F;
    private int headIdx = 0;

    public ShipbreakerBody(int bodyLength, int ringSegments, float halfWidth, float halfHeight) {
        super(ringSegments, halfWidth, halfHeight);
        this.bodyLength = bodyLength;
    }

    // ── Path-specific API ───────────────────────────────────────

    public void setPath(List<Vec3> newPath) {
        this.path = newPath;
        // A new path always starts with its head at the first sample.
        this.headIdx = 0;
        this.headFrac = 0.0F;
    }

    public void setHeadIndex(double idx) {
        if (this.path.isEmpty()) {
            headIdx = 0;
            headFrac = 0;
            return;
        }
        // The index is clamped to [0, size-1] and split into whole and fractional parts; with 10
        // samples, 3.7 gives index 3 and fraction 0.7, and 12 gives index 9 and fraction 0.
        final var clamped = Math.max(0, Math.min(idx, this.path.size() - 1));
        headIdx = (int) clamped;
        headFrac = (float) (clamped - headIdx);
    }

    public int headIndex() {
        return headIdx;
    }

    public double getFractionalHeadIdx() {
        return headIdx + headFrac;
    }

    // ── SplineBody overrides ────────────────────────────────────

    @Override
    protected List<Vector3f> collectPoints() {
        return pathSlice(this.path, (float) getFractionalHeadIdx(), bodyLength);
    }

    @Override
    public void tick() {
        // This adds nothing beyond SplineBody's tick; the head only moves through setHeadIndex.
        super.tick();
    }

    @Override
    public void clearPoints() {
        // With an empty path, collectPoints returns an empty list from pathSlice.
        this.path = Collections.emptyList();
        this.headIdx = 0;
        this.headFrac = 0;
    }

    // ── Path tween ──────────────────────────────────────────────

    /**
     * Reads {@code length} positions walking backward from the head float-index.
     * Sub-path interpolation between consecutive
     * points uses the fractional part of the head index.
     */
    public static List<Vector3f> pathSlice(List<Vec3> path, float headFloat, int length) {
        // A negative length makes this ArrayList constructor throw IllegalArgumentException.
        final var result = new ArrayList<Vector3f>(length);
        // Interpolation needs a pair of samples, so a path of fewer than two, or a zero length,
        // yields an empty list.
        if (path.size() < 2 || length == 0) return result;

        final var maxIdx = path.size() - 1;
        headFloat = Math.max(0.0F, Math.min(headFloat, maxIdx));

        final var baseIdx = (int) Math.floor(headFloat);
        final var frac = headFloat - baseIdx;

        for (int i = 0; i < length; i++) {
            // For headFloat 3.7 and length 3, the slice yields the blends of samples 3→4, 2→3 and
            // 1→2, each at 0.7, all with the same fraction.
            final var idx = baseIdx - i; // behind head
            final var aPos = getClamped(path, idx, maxIdx);
            final var bPos = getClamped(path, idx + 1, maxIdx);

            final var x = aPos.f_82479_ + (bPos.f_82479_ - aPos.f_82479_) * frac;
            final var y = aPos.f_82480_ + (bPos.f_82480_ - aPos.f_82480_) * frac;
            final var z = aPos.f_82481_ + (bPos.f_82481_ - aPos.f_82481_) * frac;

            result.add(new Vector3f((float) x, (float) y, (float) z));
        }

        return result;
    }

    private static Vec3 getClamped(List<Vec3> path, int idx, int maxIdx) {
        // Clamping repeats the end samples, so a slice reaching past index 0 fills its tail with
        // copies of the first sample, and a head at the last index blends that sample with itself.
        if (idx < 0) idx = 0;
        if (idx > maxIdx) idx = maxIdx;
        return path.get(idx);
    }
}
