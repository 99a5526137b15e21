/*
 * Calls the shared FogSmoother directly with chosen frame times. This checks its exponential blend
 * of fog colour and fog distance toward an override, and back again without one.
 */
package dev.midelix.aquamirae.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_6854;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FogSmootherTest {
    private final FogSmoother smoother = FogSmoother.INSTANCE;

    @AfterEach
    void reset() {
        smoother.reset();
    }

    @Test
    void colourBlendsTowardsTheOverrideAndBack() {
        final var blizzard = FogEvents.FogColorResult.of(1, 1, 1);
        // From black with time 1, the blend reaches 1 - e^-1 ≈ 0.632. The second call starts from
        // that value and gives 1 - e^-2 ≈ 0.865, which shows the smoother keeps its state between
        // calls.
        assertEquals(0.632f, smoother.smoothColor(0, 0, 0, blizzard, 1).r, 1e-3);
        assertEquals(0.865f, smoother.smoothColor(0, 0, 0, blizzard, 1).g, 1e-3);
        // Without the override the blend falls back five times more slowly.
        assertEquals(0.865f * (float) Math.exp(-0.2), smoother.smoothColor(0, 0, 0, null, 1).b, 1e-3);
        // A long time with no override lands exactly on the colour passed in.
        assertEquals(0.5f, smoother.smoothColor(0.5f, 0, 0, null, 100).r);
    }

    @Test
    void distanceBlendsAndTheShapeSwitchesHalfway() {
        final var blizzard = FogEvents.FogDistanceResult.of(0, 48, class_6854.field_36351);
        final var first = smoother.smoothDistance(0, 192, class_6854.field_36350, blizzard, 0.5f);
        // Half a unit of time moves the end from 192 toward 48 by 1 - e^-0.5 ≈ 0.393, which gives
        // about 135.3; the shape still stays the incoming one.
        assertEquals(192 - 144 * (1 - (float) Math.exp(-0.5)), first.end, 1e-3);
        assertEquals(class_6854.field_36350, first.shape);
        // The second call takes the blend past halfway, so the override's shape is used.
        assertEquals(class_6854.field_36351, smoother.smoothDistance(0, 192, class_6854.field_36350, blizzard, 0.5f).shape);
        smoother.reset();
        // After reset, with no override and zero time, the end comes back as the incoming 192
        // unchanged.
        assertEquals(192, smoother.smoothDistance(0, 192, class_6854.field_36350, null, 0).end);
    }
}
