// Stand-in for Minecraft's LandRandomPos under its intermediary name (FuzzyTargeting): a random
// position near a mob that it may walk to: firm ground (as its navigation judges it) whose path
// type costs the mob nothing extra.
package net.minecraft;

public class class_5532 {

    public static class_243 method_31510(class_1314 mob, int horizontalRange, int verticalRange) {
        return find(mob, horizontalRange, verticalRange, null);
    }

    /**
     * A position as method_31510 gives, on the far side from a point.
     */
    public static class_243 getPosAway(class_1314 mob, int horizontalRange, int verticalRange, class_243 awayFrom) {
        return find(mob, horizontalRange, verticalRange, awayFrom);
    }

    private static class_243 find(class_1314 mob, int horizontalRange, int verticalRange, class_243 awayFrom) {
        final var random = mob.method_6051();
        final var navigation = mob.method_5942();
        for (int attempt = 0; attempt < 10; attempt++) {
            var dx = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            var dz = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            final var dy = random.nextInt(2 * verticalRange + 1) - verticalRange;
            if (awayFrom != null && dx * (mob.getX() - awayFrom.x) + dz * (mob.getZ() - awayFrom.z) < 0) {
                dx = -dx;
                dz = -dz;
            }
            final var pos = class_2338.method_49637(mob.getX() + dx, mob.getY() + dy, mob.getZ() + dz);
            final var type = navigation.pathTypeAt(pos);
            if (!navigation.method_26338(type) || mob.getPathfindingMalus(type) != 0) continue;
            // Minecraft also rejects positions outside the mob's home restriction; this stub never
            // checks that.
            if (!navigation.method_6333(pos)) continue;
            return new class_243(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        }
        return null;
    }
}
