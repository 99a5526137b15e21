/*
 * Static helpers used across the mod. They test regions against AquamiraeRegion constants, test
 * entity types against two tags, apply poison, check the calendar and format numbers. Every entity
 * check that takes a nullable argument returns false on null.
 */
package dev.midelix.aquamirae;

import dev.midelix.aquamirae.api.common.tags.AquamiraeEntityTags;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;

import java.time.LocalDate;
import java.time.Month;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class AquamiraeHelper {

    /**
     * Forwards the entity's level and block position to isIceMazeAt, so only the biome at that one
     * block counts.
     */
    public static boolean isInIceMaze(class_1309 entity) {
        return isIceMazeAt(entity.method_37908(), entity.method_24515());
    }

    public static boolean isInMaelstrom(class_1309 entity) {
        return isMaelstrom(entity.method_37908());
    }

    public static boolean isIceMazeAt(class_1937 level, class_2338 pos) {
        return level.method_23753(pos).method_40220(AquamiraeRegion.ICE_MAZE);
    }

    /**
     * Compares the level's method_27983 result to THE_MAELSTROM by identity; a null level gives
     * false.
     */
    public static boolean isMaelstrom(@Nullable class_1937 level) {
        return level != null && level.method_27983() == AquamiraeRegion.THE_MAELSTROM;
    }

    /**
     * Tests the entity's type, not the instance, against the tag.
     */
    public static boolean isAffectedByDepthsFury(@Nullable class_1297 entity) {
        return entity != null && entity.method_5864().method_20210(AquamiraeEntityTags.AFFECTED_BY_DEPTHS_FURY);
    }

    public static boolean isAffectedByDepthsResilience(@Nullable class_1297 entity) {
        return entity != null && entity.method_5864().method_20210(AquamiraeEntityTags.AFFECTED_BY_DEPTHS_RESILIENCE);
    }

    /**
     * Returns false and applies nothing if entity is not a class_1309, or if it is a player for
     * whom method_7337 or method_7325 is true. Otherwise it adds field_5899 with the given
     * duration and amplifier, passes attacker to method_6015 and returns true.
     */
    public static boolean doPoison(class_1309 attacker, class_1297 entity, int duration, int amplifier) {
        if (!(entity instanceof final class_1309 living))
            return false;
        if (living instanceof final class_1657 player) {
            if (player.method_7337() || player.method_7325())
                return false;
        }
        living.method_6092(new class_1293(class_1294.field_5899, duration, amplifier));
        living.method_6015(attacker);
        return true;
    }

    /**
     * Uses the system clock in the default time zone; the window runs from December 1 through
     * January 31 and crosses the year boundary.
     */
    public static boolean isWinterEventActive() {
        final var month = LocalDate.now().getMonth();
        return month == Month.DECEMBER || month == Month.JANUARY;
    }

    /**
     * Rounds to three decimals, then strips trailing zeros and a trailing point. For example, 1.5
     * becomes "1.500" and then "1.5"; 10.0 becomes "10.000", then "10.", then "10", because the
     * point stops the zero stripping before it reaches the integer digits.
     */
    public static String formatDouble(double value) {
        return "%.3f".formatted(value)
                .replaceAll("0+$", "")
                .replaceAll("\\.$", "");
    }

}
