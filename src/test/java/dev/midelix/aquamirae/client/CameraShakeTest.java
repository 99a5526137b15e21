package dev.midelix.aquamirae.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CameraShakeTest {

    @AfterEach
    void clear() {
        // The zero-length tick after clearing brings the smoothed offsets back to zero, so they do
        // not carry into other tests.
        CameraShake.clear();
        CameraShake.tick(0);
    }

    /**
     * Advances the shake by frames of a twentieth of a second each. Returns the largest absolute
     * offset on either axis.
     */
    private static float peakOffset(int frames) {
        var peak = 0f;
        for (int i = 0; i < frames; i++) {
            CameraShake.tick(0.05f);
            peak = Math.max(peak, Math.max(Math.abs(CameraShake.offsetX), Math.abs(CameraShake.offsetY)));
        }
        return peak;
    }

    @Test
    void strengthDecaysOverTheDuration() {
        CameraShake.shake(2, 2);
        final var start = peakOffset(10);
        assertTrue(start > 0 && start <= 2, "start " + start);
        // Frames 11 to 30 pass here. The next ten cover 1.5 s to 2 s of the 2 s shake.
        peakOffset(20);
        final var late = peakOffset(10);
        // Three quarters through, the strength has faded to about a quarter (the smoothing lags a
        // little behind the fade).
        assertTrue(late <= 0.6f, "late " + late);
        // After the shake ends the smoothing settles to no offset at all.
        peakOffset(40);
        assertEquals(0f, CameraShake.offsetX);
        assertEquals(0f, CameraShake.offsetY);
    }

    @Test
    void emptyShakesAreIgnored() {
        // A shake with zero strength or zero duration adds nothing.
        CameraShake.shake(0, 5);
        CameraShake.shake(3, 0);
        assertEquals(0f, peakOffset(5));
    }
}
