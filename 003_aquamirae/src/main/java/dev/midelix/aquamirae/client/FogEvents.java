/*
 * Defines two replaceable static fog hooks and the small mutable result types they return, where a
 * null hook or a null result leaves the fog unchanged. The only hook installed here is
 * SET_DISTANCE: it reads the camera's entity and that entity's level, gives up outside
 * AquamiraeRegion.ICE_MAZE or when method_8419 is false, and otherwise builds start and end
 * distances from ClientConfig combined with the player's teleport progress. SET_COLOR starts out
 * null.
 */
package dev.midelix.aquamirae.client;

import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.ClientConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_6854;

import org.jetbrains.annotations.Nullable;

public final class FogEvents {

    /**
     * Only static members and nested types are used, so the class is never instantiated.
     */
    private FogEvents() {
    }

    /**
     * Fog color override hook.
     * Return non-null to override.
     */
    public static @Nullable FogColorCallback SET_COLOR = null;

    /**
     * Fog distance override hook; shrinks the fog while raining in the Ice Maze.
     * Return non-null to override.
     */
    public static @Nullable FogDistanceCallback SET_DISTANCE = (camera, fogType, fogMode, farPlane, partialTicks, start, end, shape) -> {
        // The level is taken from the camera's entity, so the hook follows whichever entity the
        // camera is attached to.
        final class_1937 level = camera.method_19331().method_37908();
        final class_1297 entity = camera.method_19331();
        // A camera entity that is not a class_1657 gets progress 0, so the configured distances
        // are used unchanged for it.
        final float tp = (entity instanceof class_1657 p)
                ? PlayerHelper.getTeleportProgress(p) : 0f;

        // Returning null here and below means no override, so outside the Ice Maze the fog keeps
        // the start and end values that were passed in.
        if (!level.method_23753(camera.method_19328()).method_40220(AquamiraeRegion.ICE_MAZE))
            return null;
        if (!level.method_8419())
            return null;

        // Both distances are combined with 0 by the same progress tp, and the incoming shape is
        // passed back unchanged.
        return FogDistanceResult.of(
                class_3532.method_16439(tp, ClientConfig.BLIZZARD_FOG_START.get().floatValue(), 0f),
                class_3532.method_16439(tp, ClientConfig.BLIZZARD_FOG_END.get().floatValue(), 0f), 
                shape);
    };

    // ── Sub-types ────────────────────────────────────────────────────────────

    @FunctionalInterface
    public interface FogColorCallback {
        /**
         * The incoming colour components are passed in so a callback can derive its result from
         * them.
         */
        @Nullable FogColorResult override(class_4184 camera, @Nullable class_638 level,
                                          class_5636 fogType, float farPlane, int renderDistance,
                                          float red, float green, float blue);
    }

    @FunctionalInterface
    public interface FogDistanceCallback {
        /**
         * fogMode tells a callback whether it is handling sky fog or terrain fog, and start and
         * end carry the values that would otherwise be used.
         */
        @Nullable FogDistanceResult override(class_4184 camera, class_5636 fogType, FogMode fogMode,
                                             float farPlane, float partialTicks,
                                             float start, float end,
                                             class_6854 shape);
    }

    public enum FogMode {
        FOG_SKY,
        FOG_TERRAIN
    }

    /**
     * The fields are public and mutable, so a callback can adjust a result after creating it.
     */
    public static final class FogColorResult {
        public float r, g, b;

        /**
         * The private constructor forces creation through of().
         */
        private FogColorResult(float r, float g, float b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }

        public static FogColorResult of(float r, float g, float b) {
            return new FogColorResult(r, g, b);
        }

        /**
         * Overwrites all three channels and returns this, so a reused instance can be filled in a
         * single chained expression.
         */
        public FogColorResult set(float r, float g, float b) {
            this.r = r;
            this.g = g;
            this.b = b;
            return this;
        }
    }

    public static final class FogDistanceResult {
        public float start, end;
        public class_6854 shape;

        private FogDistanceResult(float start, float end, class_6854 shape) {
            this.start = start;
            this.end = end;
            this.shape = shape;
        }

        /**
         * The only way to create a result, since the constructor is private.
         */
        public static FogDistanceResult of(float start, float end, class_6854 shape) {
            return new FogDistanceResult(start, end, shape);
        }

        /**
         * Replaces start, end and shape together and returns the same instance for chaining.
         */
        public FogDistanceResult set(float start, float end, class_6854 shape) {
            this.start = start;
            this.end = end;
            this.shape = shape;
            return this;
        }
    }

}
