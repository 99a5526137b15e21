/*
 * Builds the dense, evenly spaced track that the Shipbreaker follows. buildAround resolves the
 * default PathDefinition from the level's registry into world-space control points, then densify
 * fits a Catmull-Rom curve through them. densify samples the curve finely at uniform parameter
 * steps, accumulates arc length, and re-samples at POINT_SPACING along that length. The result is
 * wrapped in an unmodifiable list, so points() cannot be used to alter it.
 */
package dev.midelix.aquamirae.common.event;

import dev.midelix.aquamirae.registry.AquamiraeRegistries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public final class ShipbreakerPath {

    /** Metres between consecutive sample points along the densified path. */
    public static final float POINT_SPACING = 1.0F;

    public static final int BODY_LENGTH = 350;

    private final List<Vec3> points;

    private ShipbreakerPath(List<Vec3> points) {
        // The unmodifiable wrapper blocks edits through points().
        this.points = Collections.unmodifiableList(points);
    }

    public List<Vec3> points() {
        return points;
    }

    public int size() {
        return points.size();
    }

    public static ShipbreakerPath buildAround(ServerLevel level, Vec3 playerPos) {
        final var registry = level.m_9598_()
                .m_255025_(AquamiraeRegistries.Key.SHIPBREAKER_PATH);
        // This looks up the DEFAULT entry of the SHIPBREAKER_PATH registry, so each call resolves
        // the same definition, though resolve picks a fresh rotation each time.
        final var path = registry.m_255043_(PathDefinition.DEFAULT);

        // 1. Resolve control points via the PathDefinition
        //    (hScale/vScale applied, rotated, translated to world).
        final var control = path.m_203334_().resolve(level, playerPos);

        // 2. Densify with uniform spacing.
        final var sampled = densify(control);

        return new ShipbreakerPath(sampled);
    }

    // ── Internal helpers ────────────────────────────────────────

    /**
     * Interpolates the control-point list with Catmull-Rom splines,
     * then re-samples at uniform {@link #POINT_SPACING} steps.
     */
    private static List<Vec3> densify(List<Vec3> ctrl) {
        // Zero or one control point is returned unchanged and undensified, since no curve segment
        // exists.
        if (ctrl.size() < 2) return ctrl;

        // Estimate total chord length from control points.
        double chordLen = 0;
        // Chord length sums straight distances between control points; for three points 10 apart
        // it is 20, giving max(3*32, 20*8) = 160 intermediate samples.
        for (int i = 0; i < ctrl.size() - 1; i++) {
            chordLen += ctrl.get(i).m_82554_(ctrl.get(i + 1));
        }

        // Dense intermediate sampling: enough that re-sampled positions
        // stay close to the true CR curve (8 samples per output point).
        final var totalIntermediate = Math.max(
                ctrl.size() * 32,
                (int) Math.ceil(chordLen / POINT_SPACING) * 8);

        // Uniform-parameter Catmull-Rom sampling.
        final var fine = catmullRomSample(ctrl, totalIntermediate);

        // Cumulative arc-length.
        final var cumLen = new double[fine.size()];
        // cumLen[i] is the polyline length from the first fine sample to sample i; fine is never
        // empty because at least two control points give 64 or more samples.
        cumLen[0] = 0;
        for (int i = 1; i < fine.size(); i++) {
            cumLen[i] = cumLen[i - 1] + fine.get(i - 1).m_82554_(fine.get(i));
        }
        final var totalLen = cumLen[fine.size() - 1];

        // Re-sample at uniform POINT_SPACING along arc-length.
        final var denseCount = (int) Math.ceil(totalLen / POINT_SPACING) + 1;
        // denseCount is ceil(totalLen) + 1 at 1.0 spacing; for a total of 20.3 it is 22, where
        // targets 0 to 20 are interpolated and target 21 takes the final point.
        final var out = new ArrayList<Vec3>(denseCount);
        int j = 0;
        for (int i = 0; i < denseCount; i++) {
            final var targetLen = i * POINT_SPACING;
            // With 1.0 spacing, the last index ceil(totalLen) is never below totalLen, so the last
            // output is always the final fine sample, which equals the last control point; a zero
            // total yields that one point.
            if (targetLen >= totalLen) {
                out.add(fine.get(fine.size() - 1));
                break;
            }
            // j only moves forward because targets increase, keeping the whole walk linear; the
            // bound keeps j + 1 a valid index.
            while (j + 1 < fine.size() - 1 && cumLen[j + 1] < targetLen) {
                j++;
            }
            final var segStart = cumLen[j];
            final var segEnd = cumLen[j + 1];
            // Coincident fine samples give a zero-length segment, and t = 0 then avoids a division
            // by zero.
            final var t = segEnd > segStart
                    ? (targetLen - segStart) / (segEnd - segStart)
                    : 0.0;
            out.add(lerpVec(fine.get(j), fine.get(j + 1), t));
        }
        return out;
    }

    private static List<Vec3> catmullRomSample(List<Vec3> pts, int totalSamples) {
        final var result = new ArrayList<Vec3>(totalSamples);
        final var n = pts.size();
        final var segments = n - 1; // number of Catmull-Rom segments

        for (int i = 0; i < totalSamples; i++) {
            // Last sample exactly matches the final control point.
            if (i == totalSamples - 1) {
                result.add(pts.get(n - 1));
                continue;
            }
            // The overall parameter spans 0 to segments; for three points and five samples, i = 3
            // gives 1.5, so segment 1 is used with local t 0.5.
            final var globalT = (double) i / (totalSamples - 1) * segments;
            // The index is capped at segments - 1 so that a globalT equal to segments cannot index
            // past the last segment.
            final var seg = Math.min((int) globalT, segments - 1);
            final var localT = globalT - seg;

            // Clamped neighbours duplicate the endpoints, giving the first and last segments
            // tangents without extra phantom points.
            final var i0 = Math.max(seg - 1, 0);
            final var i1 = seg;
            final var i2 = Math.min(seg + 1, n - 1);
            final var i3 = Math.min(seg + 2, n - 1);

            result.add(catmullRom(pts.get(i0), pts.get(i1), pts.get(i2), pts.get(i3), localT));
        }
        return result;
    }

    private static Vec3 catmullRom(Vec3 p0, Vec3 p1, Vec3 p2, Vec3 p3, double t) {
        final var t2 = t * t;
        final var t3 = t2 * t;
        return new Vec3(
                cr(p0.f_82479_, p1.f_82479_, p2.f_82479_, p3.f_82479_, t, t2, t3),
                cr(p0.f_82480_, p1.f_82480_, p2.f_82480_, p3.f_82480_, t, t2, t3),
                cr(p0.f_82481_, p1.f_82481_, p2.f_82481_, p3.f_82481_, t, t2, t3));
    }

    private static double cr(double p0, double p1, double p2, double p3,
                             double t, double t2, double t3) {
        // The uniform Catmull-Rom polynomial gives p1 at t = 0 and p2 at t = 1, so the curve
        // passes through every control point.
        return 0.5 * (2 * p1
                + (p2 - p0) * t
                + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t2
                + (-p0 + 3 * p1 - 3 * p2 + p3) * t3);
    }

    private static Vec3 lerpVec(Vec3 a, Vec3 b, double t) {
        return new Vec3(
                a.f_82479_ + (b.f_82479_ - a.f_82479_) * t,
                a.f_82480_ + (b.f_82480_ - a.f_82480_) * t,
                a.f_82481_ + (b.f_82481_ - a.f_82481_) * t);
    }
}
