package dev.midelix.aquamirae.common.leviathan;

import dev.midelix.aquamirae.common.event.PathDefinition;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Immutable list of world-space positions that describe the Leviathan's 3-D path.
 *
 * <h3>Design</h3>
 * <p>The path is built from a set of <em>control points</em> and then
 * densified to approximately {@link #POINT_SPACING} blocks between consecutive
 * world positions using Catmull-Rom interpolation.</p>
 *
 * <h3>Coordinate convention</h3>
 * <ul>
 *   <li>{@code +X} — east</li>
 *   <li>{@code +Z} — south</li>
 *   <li>{@code +Y} — up (vertical)</li>
 * </ul>
 */
public final class LeviathanPath {

    // -----------------------------------------------------------------------
    // Configuration constants
    // -----------------------------------------------------------------------

    /**
     * Target spacing (in blocks) between consecutive world-space path points.
     */
    public static final float POINT_SPACING = 1.0f;

    /**
     * The simulated body length in blocks.
     */
    public static final int BODY_LENGTH = 350;

    // -----------------------------------------------------------------------
    // Sea-level reference
    // -----------------------------------------------------------------------

    /** Vanilla Minecraft sea level — y=62. */
    private static final double SEA_LEVEL = 62.0;

    /** How deep below sea level the underwater part of the generated path runs. */
    private static final double BODY_DEPTH = 30.0;

    // -----------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------

    private final List<Vec3> points;

    /**
     * The list is wrapped, not copied, so whoever built it must not keep modifying it afterwards.
     */
    private LeviathanPath(List<Vec3> points) {
        // Immutable view — callers must not modify.
        this.points = Collections.unmodifiableList(points);
    }

    // -----------------------------------------------------------------------
    // Accessors
    // -----------------------------------------------------------------------

    /** Returns the immutable list of world-space path points. */
    public List<Vec3> getPoints() { return points; }

    /** Number of points in this path. */
    public int size() { return points.size(); }

    // -----------------------------------------------------------------------
    // Factory — build a path around {@code playerPos}
    // -----------------------------------------------------------------------

    /**
     * Builds the Leviathan's path on the server using the default
     * {@link PathDefinition} entry from the {@link AquamiraeRegistries} registry.
     *
     * @param level     the server level that owns the registry
     * @param playerPos world-space player position to anchor the path
     * @return a {@link LeviathanPath} ready for use in a {@link LeviathanEvent}
     */
    public static LeviathanPath buildAround(net.minecraft.server.level.ServerLevel level, Vec3 playerPos) {
        var registry = level.m_9598_().m_255025_(AquamiraeRegistries.Key.SHIPBREAKER_PATH);
        var path = registry.m_255043_(PathDefinition.DEFAULT);
        // resolve picks a new random rotation on every call, so two triggers at the same position
        // produce differently oriented paths.
        var ctrl = List.<Vec3>copyOf(path.m_203334_().resolve((class_3218) level, (class_243) playerPos));
        // Resampling makes consecutive points about POINT_SPACING apart, however unevenly the data
        // points are spaced.
        return new LeviathanPath(densify(ctrl));
    }

    // -----------------------------------------------------------------------
    // Internal path generation
    // -----------------------------------------------------------------------

    /**
     * Constructs the raw control-point list anchored at horizontal position ({@code ox}, {@code oz}).
     *
     * <ol>
     *   <li><b>Arrival arc</b> — sweeps 90° from ~315° while rising towards the surface.</li>
     *   <li><b>Surface loops</b> — 2.5 turns with a radius shrinking from 55 to 38 blocks,
     *       oscillating around sea level.</li>
     *   <li><b>Dive arc</b> — descends in a cubic Bézier arc to the centre below the surface.</li>
     *   <li><b>Underwater swim</b> — a 270° arc of radius 35 with vertical undulation.</li>
     *   <li><b>Breach arc</b> — rises to 35 blocks above sea level near the centre.</li>
     *   <li><b>Retreat</b> — moves 200 blocks east while descending.</li>
     * </ol>
     *
     * <p>All Y coordinates use absolute world Y with the sea surface at {@link #SEA_LEVEL}.</p>
     */
    private static List<Vec3> buildControlPoints(double ox, double oz) {
        List<Vec3> pts = new ArrayList<>(512);

        // ------------------------------------------------------------------
        // Phase 1 — arrival arc: sweeps 90° → towards the surface
        // Ends at the entry of the surface loops.
        // ------------------------------------------------------------------
        {
            // Enters from ~315°, traces 90° to entry point at ~45°.
            double startAngle = Math.toRadians(315);
            // The radius eases from 200 to 55 and Y from SEA_LEVEL - 60 = 2 to SEA_LEVEL - 4 = 58.
            double startRadius = 200;
            double endRadius   = 55;   // close to the turn radius
            double startY      = SEA_LEVEL - 60; // submerged approach
            double endY        = SEA_LEVEL - 4;  // just below surface when reaching turn
            // i runs 0..80 inclusive, giving 81 points; the last sits at 405° and radius 55, the
            // same XZ as the first Phase 2 point.
            int arcSteps = 80;
            for (int i = 0; i <= arcSteps; i++) {
                double t     = (double) i / arcSteps;
                double ease  = easeInOut(t);
                double angle = startAngle + t * Math.toRadians(90);
                double r     = lerp(startRadius, endRadius, ease);
                double y     = lerp(startY, endY, ease);
                // Add a gentle sine dip to make the approach feel active.
                double dip   = 5.0 * Math.sin(t * Math.PI * 3);
                pts.add(new Vec3(ox + r * Math.cos(angle),
                                 y + dip,
                                 oz + r * Math.sin(angle)));
            }
        }

        // ------------------------------------------------------------------
        // Phase 2 — surface loops: 2.5 full circles in this section
        // with the radius tightening from 55 to 38 blocks.
        // ------------------------------------------------------------------
        {
            // Start at the approach arc endpoint (~45°).
            double startAngle = Math.toRadians(315 + 90);
            double startRadius = 55;
            double endRadius   = 38; // slight tightening over the loops
            int    uSteps      = 240;

            // 2.5π radians is 450°, so this sweep covers 1.25 turns and ends at 405° + 450° =
            // 855°, pointing the same way as 135°.
            double uAngleSpan = Math.PI * 2.5;

            for (int i = 0; i <= uSteps; i++) {
                double t     = (double) i / uSteps;
                double angle = startAngle + t * uAngleSpan;
                double r     = lerp(startRadius, endRadius, t);

                // Y oscillation around sea level: a main wave plus a faster secondary wave.
                double depthT = Math.sin(t * Math.PI * 7.5);
                // The main wave is ±12 and the secondary ±4, so Y stays within SEA_LEVEL ± 16,
                // that is 46 to 78.
                double yOscillation = depthT * 12.0 - Math.sin(t * Math.PI * 15) * 4.0;
                double y = SEA_LEVEL + yOscillation;

                // Slight sinusoidal lateral undulation to prevent mechanical flat loops.
                double lateralDip = 6.0 * Math.sin(t * Math.PI * 4.5);

                // lateralDip is 0 at t = 0, so the first point matches the radius-55 position
                // where Phase 1 ended.
                pts.add(new Vec3(
                        ox + r * Math.cos(angle) + lateralDip * Math.sin(angle),
                        y,
                        oz + r * Math.sin(angle) + lateralDip * Math.cos(angle)
                ));
            }
        }

        // ------------------------------------------------------------------
        // Phase 3 — dive arc: leaves the loops and dives in a cubic Bézier arc
        // to the centre, BODY_DEPTH blocks below the surface.
        // ------------------------------------------------------------------
        {
            // The last loop point is at angle startAngle + uSpan.
            double entryAngle  = Math.toRadians(315 + 90) + Math.PI * 2.5;
            double entryRadius = 38;
            double entryX      = ox + entryRadius * Math.cos(entryAngle);
            double entryZ      = oz + entryRadius * Math.sin(entryAngle);
            double entryY      = SEA_LEVEL; // ended near surface

            int diveSteps = 60;
            var start = new Vec3(entryX, entryY, entryZ);
            // The dive ends at the origin's XZ at Y = 62 - 30 = 32.
            var end = new Vec3(ox, SEA_LEVEL - BODY_DEPTH, oz);
            // First handle continues along the loop's tangent, second approaches the centre from -Z.
            var tangent = new Vec3(-Math.sin(entryAngle), 0, Math.cos(entryAngle));
            var p1 = start.m_82549_(tangent.m_82490_(40));
            // Placing p2 40 blocks on -Z of the end makes the curve arrive at the centre moving
            // toward +Z.
            var p2 = end.m_82520_(0, 0, -40);
            for (int i = 0; i <= diveSteps; i++) {
                double t = (double) i / diveSteps;
                pts.add(cubicBezier(start, p1, p2, end, t));
            }
        }

        // ------------------------------------------------------------------
        // Phase 4 — underwater swim: 270° arc with gentle sinusoidal
        // vertical undulations so the segment chain creates natural swimming motion.
        // ------------------------------------------------------------------
        {
            double cruiseAngle = Math.PI;
            int    cruiseSteps = 120;
            double underDepth  = SEA_LEVEL - BODY_DEPTH; // 30 blocks below surface
            for (int i = 0; i <= cruiseSteps; i++) {
                double t     = (double) i / cruiseSteps;
                // Sweeps from 180° to 450°, i.e. 270°, at a constant radius of 35.
                double angle = cruiseAngle + t * Math.PI * 1.5;
                double r     = 35;
                double x     = ox + r * Math.cos(angle);
                double z     = oz + r * Math.sin(angle);
                // Vertical undulation: ±4 blocks, 3 full cycles over the run.
                double yWave = underDepth + 4.0 * Math.sin(t * Math.PI * 6);
                pts.add(new Vec3(x, yWave, z));
            }
        }

        // ------------------------------------------------------------------
        // Phase 5 — breach arc: rises from below the surface to
        // y = SEA_LEVEL + 35 near the centre, then retreats.
        // ------------------------------------------------------------------
        {
            // An angle of 2π puts the breach start at (ox + 35, 32, oz).
            double endAngle = Math.PI * 2;
            double startBX  = ox + 35 * Math.cos(endAngle);
            double startBZ  = oz + 35 * Math.sin(endAngle);
            double startBY  = SEA_LEVEL - BODY_DEPTH;

            // Peak height: 35 blocks above surface
            double breachY  = SEA_LEVEL + 35;

            int breachSteps = 50;
            for (int i = 0; i <= breachSteps; i++) {
                double t = (double) i / breachSteps;
                // S-curve: slow start and end. Apply easeInOut for smooth arc.
                double eased = easeInOut(t);
                // Eases toward (ox + 8, oz + 8) rather than the exact centre, rising to Y = 97.
                double x = lerp(startBX, ox + 8, eased); // near ox,oz so the player stays on screen
                double z = lerp(startBZ, oz + 8, eased);
                double y = lerp(startBY, breachY, eased);
                pts.add(new Vec3(x, y, z));
            }

            // Extend the path beyond the breach so the body tail does not snap off-screen.
            int cooldownSteps = 100;
            for (int i = 0; i <= cooldownSteps; i++) {
                double t = (double) i / cooldownSteps;
                double wanderX = ox + 8 + t * 200;
                // Over the run X moves 200 blocks east while Y falls from 97 to 97 - 177 = -80.
                double wanderY = breachY - t * 177;
                // Slow undulations during descent so the body looks alive
                double undulate = 4.0 * Math.sin(t * Math.PI * 5);
                pts.add(new Vec3(wanderX, wanderY + undulate, oz + 8));
            }
        }

        return pts;
    }

    // -----------------------------------------------------------------------
    // Densification: Catmull-Rom resample to POINT_SPACING
    // -----------------------------------------------------------------------

    /**
     * Resamples the control-point list at {@link #POINT_SPACING} world-block intervals
     * using Catmull-Rom spline interpolation.
     *
     * <p>Output length is roughly {@code total_arc_length / POINT_SPACING}.</p>
     */
    private static List<Vec3> densify(List<Vec3> ctrl) {
        // Fewer than two points are returned unchanged; catmullRomSample needs at least one
        // segment.
        if (ctrl.size() < 2) return ctrl;

        // Approximate the path length by the summed distance between control points.
        double chordLength = 0;
        for (int i = 0; i < ctrl.size() - 1; i++) {
            chordLength += ctrl.get(i).m_82554_(ctrl.get(i + 1));
        }

        // Produce at least 32 samples per control point, or 8 per spacing step, for smooth corners.
        int minSamplesForResolution = (int) Math.ceil(chordLength / POINT_SPACING) * 8;
        // With at least two control points this is always at least 64, so fine is never empty and
        // cumDist[0] exists.
        int fineSamples = Math.max(ctrl.size() * 32, minSamplesForResolution);
        var fine = catmullRomSample(ctrl, fineSamples);

        // Arc-length re-parameterisation: walk the fine list and pick points
        // at exact POINT_SPACING intervals.
        double[] cumDist = new double[fine.size()];
        cumDist[0] = 0;
        for (int i = 1; i < fine.size(); i++) {
            cumDist[i] = cumDist[i - 1] + fine.get(i - 1).m_82554_(fine.get(i));
        }
        double totalLength = cumDist[fine.size() - 1];
        // The +1 keeps both ends: for a length of 10.5, targets run 0 through 11, and target 11
        // takes the final fine point and stops.
        int pointCount = (int) Math.ceil(totalLength / POINT_SPACING) + 1;
        List<Vec3> result = new ArrayList<>(pointCount);
        // Targets only increase, so j only moves forward and the whole pass is linear in the fine
        // sample count.
        int j = 0;
        for (int i = 0; i < pointCount; i++) {
            double targetDist = i * POINT_SPACING;
            if (targetDist >= totalLength) { result.add(fine.get(fine.size() - 1)); break; }
            while (j + 1 < fine.size() - 1 && cumDist[j + 1] < targetDist) j++;
            double segStart = cumDist[j];
            double segEnd   = cumDist[j + 1];
            // Duplicate fine points give a zero-length segment; t = 0 avoids dividing by zero
            // there.
            double t = segEnd > segStart ? (targetDist - segStart) / (segEnd - segStart) : 0;
            result.add(lerpVec(fine.get(j), fine.get(j + 1), t));
        }
        return result;
    }

    /** Catmull-Rom uniform spline sample with exactly {@code totalSamples} outputs. */
    private static List<Vec3> catmullRomSample(List<Vec3> pts, int totalSamples) {
        List<Vec3> result = new ArrayList<>(totalSamples);
        int n = pts.size();
        int segments = n - 1;
        for (int i = 0; i < totalSamples; i++) {
            // The last sample is pinned to the final control point exactly; with totalSamples == 1
            // this branch also avoids dividing by zero below.
            if (i == totalSamples - 1) { result.add(pts.get(n - 1)); continue; }
            double globalT = (double) i / (totalSamples - 1) * segments;
            // globalT can reach segments through rounding; the clamp keeps it in the last segment
            // with localT near 1.
            int seg = Math.min((int) globalT, segments - 1);
            double localT = globalT - seg;
            // Clamp-to-endpoints for the outer control handles.
            var p0 = pts.get(Math.max(seg - 1, 0));
            var p1 = pts.get(seg);
            var p2 = pts.get(Math.min(seg + 1, n - 1));
            var p3 = pts.get(Math.min(seg + 2, n - 1));
            result.add(catmullRom(p0, p1, p2, p3, localT));
        }
        return result;
    }

    private static Vec3 catmullRom(Vec3 p0, Vec3 p1, Vec3 p2, Vec3 p3, double t) {
        double t2 = t * t, t3 = t2 * t;
        return new Vec3(
                crComp(p0.f_82479_, p1.f_82479_, p2.f_82479_, p3.f_82479_, t, t2, t3),
                crComp(p0.f_82480_, p1.f_82480_, p2.f_82480_, p3.f_82480_, t, t2, t3),
                crComp(p0.f_82481_, p1.f_82481_, p2.f_82481_, p3.f_82481_, t, t2, t3)
        );
    }

    private static double crComp(double a, double b, double c, double d, double t, double t2, double t3) {
        // Uniform Catmull-Rom basis: t = 0 returns b and t = 1 returns c, so the curve passes
        // through every control point.
        return 0.5 * ((2 * b) + (-a + c) * t + (2*a - 5*b + 4*c - d) * t2 + (-a + 3*b - 3*c + d) * t3);
    }

    // -----------------------------------------------------------------------
    // Utility
    // -----------------------------------------------------------------------

    private static Vec3 lerpVec(Vec3 a, Vec3 b, double t) {
        return new Vec3(a.f_82479_ + (b.f_82479_ - a.f_82479_) * t, a.f_82480_ + (b.f_82480_ - a.f_82480_) * t, a.f_82481_ + (b.f_82481_ - a.f_82481_) * t);
    }

    private static double lerp(double a, double b, double t) { return a + (b - a) * t; }

    /** Ease-in-out cubic Hermite: smooth acceleration/deceleration. */
    private static double easeInOut(double t) { return t * t * (3 - 2 * t); }

    /** Simple iterative smoother: averages each point with its neighbours {@code iterations} times. */
    private static List<Vec3> smooth(List<Vec3> pts, int iterations) {
        // Needs a non-empty list; it uses 1-2-1 weights over 4 and keeps the first and last points
        // fixed on every pass.
        List<Vec3> current = new ArrayList<>(pts);
        for (int iter = 0; iter < iterations; iter++) {
            List<Vec3> next = new ArrayList<>(current.size());
            next.add(current.get(0));
            for (int i = 1; i < current.size() - 1; i++) {
                var prev = current.get(i - 1);
                var cur  = current.get(i);
                var nxt  = current.get(i + 1);
                next.add(new Vec3(
                        (prev.f_82479_ + cur.f_82479_ * 2 + nxt.f_82479_) * 0.25,
                        (prev.f_82480_ + cur.f_82480_ * 2 + nxt.f_82480_) * 0.25,
                        (prev.f_82481_ + cur.f_82481_ * 2 + nxt.f_82481_) * 0.25
                ));
            }
            next.add(current.get(current.size() - 1));
            current = next;
        }
        return current;
    }

    /** Cubic Bézier evaluation. */
    private static Vec3 cubicBezier(Vec3 p0, Vec3 p1, Vec3 p2, Vec3 p3, double t) {
        // The Bernstein weights sum to 1; t = 0 yields p0 and t = 1 yields p3.
        double u = 1 - t;
        double tt = t * t, uu = u * u, uuu = uu * u, ttt = tt * t;
        return new Vec3(
                uuu * p0.f_82479_ + 3 * uu * t * p1.f_82479_ + 3 * u * tt * p2.f_82479_ + ttt * p3.f_82479_,
                uuu * p0.f_82480_ + 3 * uu * t * p1.f_82480_ + 3 * u * tt * p2.f_82480_ + ttt * p3.f_82480_,
                uuu * p0.f_82481_ + 3 * uu * t * p1.f_82481_ + 3 * u * tt * p2.f_82481_ + ttt * p3.f_82481_
        );
    }
}
