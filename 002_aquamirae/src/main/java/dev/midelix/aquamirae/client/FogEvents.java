/*
 * Holds two public, reassignable fog hooks and the small mutable result types they return.
 * SET_COLOR starts unset, while SET_DISTANCE starts with a lambda that narrows fog during rain in
 * biomes tagged as having a blizzard. In every other case that lambda returns null. The FogMode
 * enum tells a distance hook whether sky or terrain fog is being computed.
 */
package dev.midelix.aquamirae.client;

import com.mojang.blaze3d.shaders.FogShape;

import dev.midelix.aquamirae.config.ClientConfig;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.FogType;

import org.jetbrains.annotations.Nullable;

public final class FogEvents {

    private FogEvents() {

    }

    public enum FogMode {
        FOG_SKY, FOG_TERRAIN
    }

    /**
     * Mutable RGB holder. set overwrites all three channels and returns the same instance, so one
     * object can be refilled and chained instead of allocating a new one.
     */
    public static final class FogColorResult {

        // --------------- Fields ---------------

        public float r, g, b;

        // --------------- Initialization ---------------

        private FogColorResult(float r, float g, float b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }

        public static FogColorResult of(float r, float g, float b) {
            return new FogColorResult(r, g, b);
        }

        // --------------- Modification ---------------

        public FogColorResult set(float r, float g, float b) {
            this.r = r;
            this.g = g;
            this.b = b;
            return this;
        }
    }

    /**
     * Mutable fog range and shape holder. Like FogColorResult, set replaces every field and
     * returns this.
     */
    public static final class FogDistanceResult {

        // --------------- Fields ---------------

        public float start, end;
        public FogShape shape;

        // --------------- Initialization ---------------

        private FogDistanceResult(float start, float end, FogShape shape) {
            this.start = start;
            this.end = end;
            this.shape = shape;
        }

        public static FogDistanceResult of(float start, float end, FogShape shape) {
            return new FogDistanceResult(start, end, shape);
        }

        // --------------- Modification ---------------

        public FogDistanceResult set(float start, float end, FogShape shape) {
            this.start = start;
            this.end = end;
            this.shape = shape;
            return this;
        }
    }

    /**
     * Starts null, so no colour hook exists until something assigns this public, non-final field.
     */
    @Nullable
    public static FogColorCallback SET_COLOR = null;
    /**
     * start and end are read from ClientConfig on every call, so an edited config value takes
     * effect on the next call. The shape passed in is returned unchanged.
     */
    @Nullable
    public static FogDistanceCallback SET_DISTANCE = (mainCamera, camPos, fogMode, viewDistance, partialTick, renderDistance, renderDistanceFar, renderDistanceShape) -> {
        final Level level = mainCamera.getEntity().level();
        // The cheap rain check runs first, so dry weather skips the biome lookup entirely.
        if (!level.isRaining()) return null;
        final Holder<Biome> biomeHolder = level.getBiome(mainCamera.getBlockPosition());
        if (!biomeHolder.is(AquamiraeBiomeTags.HAS_BLIZZARD)) return null;
        // For example, a configured start of 4 and end of 24 yield a result with start 4 and end
        // 24 in the caller's shape.
        return FogDistanceResult.of(
                ClientConfig.BLIZZARD_FOG_START.get().floatValue(),
                ClientConfig.BLIZZARD_FOG_END.get().floatValue(),
                renderDistanceShape
        );
    };

    // --------------- Callbacks ---------------

    @FunctionalInterface
    public interface FogColorCallback {

        /**
         * A null return means this hook yields no colour.
         */
        @Nullable
        FogColorResult override(Camera camera, @Nullable ClientLevel level, FogType fogType, float partialTick, int renderDistance, float f, float f1, float f2);
    }

    @FunctionalInterface
    public interface FogDistanceCallback {

        @Nullable
        FogDistanceResult override(Camera mainCamera, FogType type, FogMode fogMode, float viewDistance, float partialTick, float renderDistance, float renderDistanceFar, FogShape renderDistanceShape);
    }
}
