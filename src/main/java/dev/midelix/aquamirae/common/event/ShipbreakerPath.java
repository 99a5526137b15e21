/*
 * Builds the dense point list a shipbreaker follows. It resolves the default PathDefinition around
 * a player, fits a Catmull-Rom curve through those control points and resamples it so consecutive
 * points sit POINT_SPACING apart along the curve. densify first oversamples the curve with
 * catmullRomSample, measures cumulative arc length over that fine polyline, and then walks it once
 * to place evenly spaced points. The result is wrapped in an unmodifiable list.
 */
package dev.midelix.aquamirae.common.event;

import dev.midelix.aquamirae.registry.AquamiraeRegistries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3218;

public final class ShipbreakerPath {

    public static final float POINT_SPACING = 1.0f;
    public static final int BODY_LENGTH = 350;

    private final List<class_243> points;

    private ShipbreakerPath(List<class_243> points) {
        this.points = Collections.unmodifiableList(points);
    }

    public List<class_243> points() {
        return points;
    }

    public int size() {
        return points.size();
    }

    public static ShipbreakerPath buildAround(class_3218 level, class_243 playerPos) {
        final var registry = level.method_30349()
                .method_46762(AquamiraeRegistries.Key.SHIPBREAKER_PATH);
        final var path = registry.method_46747(PathDefinition.DEFAULT);
        final List<class_243> controlPoints = path.comp_349().resolve(level, playerPos);
        return new ShipbreakerPath(densify(controlPoints));
    }

    private static List<class_243> densify(List<class_243> ctrl) {
        // Fewer than two points cannot form a curve, so they are returned as given.
        if (ctrl.size() < 2) return ctrl;

        double chordLength = 0;
        for (int i = 0; i < ctrl.size() - 1; i++)
            chordLength += ctrl.get(i).method_1022(ctrl.get(i + 1));
        // The cast happens before the multiply. For example, 5 control points with a chord of 100
        // give ceil(100) × 8 = 800, and max(5 × 32, 800) = 800 fine samples.
        final int minSamplesForResolution = (int) Math.ceil(chordLength / POINT_SPACING) * 8;
        final int fineSamples = Math.max(ctrl.size() * 32, minSamplesForResolution);
        final List<class_243> fine = catmullRomSample(ctrl, fineSamples);

        final double[] cumDist = new double[fine.size()];
        cumDist[0] = 0;
        for (int i = 1; i < fine.size(); i++)
            cumDist[i] = cumDist[i - 1] + fine.get(i - 1).method_1022(fine.get(i));
        final double totalLength = cumDist[fine.size() - 1];

        // Example: a total of 10.4 gives 12 slots. Targets 0 to 10 are interpolated, and target 11
        // passes the end, so the final fine point is added and the loop stops.
        final int pointCount = (int) Math.ceil(totalLength / POINT_SPACING) + 1;
        final List<class_243> result = new ArrayList<>(pointCount);

        int j = 0;
        for (int i = 0; i < pointCount; i++) {
            final double targetDist = i * POINT_SPACING;
            if (targetDist >= totalLength) {
                result.add(fine.get(fine.size() - 1));
                break;
            }
            while (j + 1 < fine.size() - 1 && cumDist[j + 1] < targetDist) j++;
            final double segStart = cumDist[j];
            final double segEnd = cumDist[j + 1];
            // A zero-length fine segment would divide by zero, so its start point is used.
            final double t = (segEnd > segStart) ? (targetDist - segStart) / (segEnd - segStart) : 0;
            result.add(lerpVec(fine.get(j), fine.get(j + 1), t));
        }

        return result;
    }

    private static List<class_243> catmullRomSample(List<class_243> pts, int totalSamples) {
        final List<class_243> result = new ArrayList<>(totalSamples);
        int n = pts.size();
        int segments = n - 1;

        for (int i = 0; i < totalSamples; i++) {
            // The last sample is set to the final control point exactly rather than evaluated.
            if (i == totalSamples - 1) {
                result.add(pts.get(n - 1));
                continue;
            }
            // Example with 4 points and 9 samples: i = 4 gives globalT 1.5, which maps to segment
            // 1 with localT 0.5.
            double globalT = (double) i / (totalSamples - 1) * segments;
            int seg = Math.min((int) globalT, segments - 1);
            double localT = globalT - seg;

            // At the ends, the missing neighbour repeats the nearest control point.
            final class_243 p0 = pts.get(Math.max(seg - 1, 0));
            final class_243 p1 = pts.get(seg);
            final class_243 p2 = pts.get(Math.min(seg + 1, n - 1));
            final class_243 p3 = pts.get(Math.min(seg + 2, n - 1));

            result.add(catmullRom(p0, p1, p2, p3, localT));
        }
        return result;
    }

    private static class_243 catmullRom(class_243 p0, class_243 p1, class_243 p2, class_243 p3, double t) {
        final double t2 = t * t;
        final double t3 = t2 * t;
        return new class_243(
                crComp(p0.field_1352, p1.field_1352, p2.field_1352, p3.field_1352, t, t2, t3),
                crComp(p0.field_1351, p1.field_1351, p2.field_1351, p3.field_1351, t, t2, t3),
                crComp(p0.field_1350, p1.field_1350, p2.field_1350, p3.field_1350, t, t2, t3)
        );
    }

    private static double crComp(double prev, double current, double next, double after, double t, double t2, double t3) {
        // This is the uniform Catmull-Rom term: t = 0 gives current and t = 1 gives next, so the
        // curve passes through every control point.
        return 0.5 * ((2 * current) + (next - prev) * t + (2 * prev - 5 * current + 4 * next - after) * t2 + (-prev + 3 * current - 3 * next + after) * t3);
    }

    private static class_243 lerpVec(class_243 start, class_243 end, double t) {
        return new class_243(start.field_1352 + (end.field_1352 - start.field_1352) * t, start.field_1351 + (end.field_1351 - start.field_1351) * t, start.field_1350 + (end.field_1350 - start.field_1350) * t);
    }
}
