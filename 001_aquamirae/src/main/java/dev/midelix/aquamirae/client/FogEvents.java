/*
 * Holds two replaceable fog hooks for other client code. SET_COLOR starts unset. SET_DISTANCE
 * pulls the fog in while the camera is inside ICE_MAZE and m_46471_ holds. Each hook returns a
 * small mutable result object, or null for no override.
 */
package dev.midelix.aquamirae.client;

import com.mojang.blaze3d.shaders.FogShape;

import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.ClientConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.FogType;

import org.jetbrains.annotations.Nullable;

public final class FogEvents {

    private FogEvents() {}

    /**
     * Public and non-final, so either hook can be swapped or cleared at runtime, and callers must
     * check for null.
     */
    public static @Nullable FogColorCallback SET_COLOR = null;
    public static @Nullable FogDistanceCallback SET_DISTANCE = (
            camera,
            fogType,
            fogMode,
            farPlane,
            partialTicks,
            start,
            end,
            shape
    ) -> {
        final var level = camera.m_90592_().m_9236_();
        final var entity = camera.m_90592_();
        // Camera entities that are not players count as progress 0, which leaves the configured
        // distances as they are.
        final float teleportProgress = entity instanceof Player player ? PlayerHelper.getTeleportProgress(player) : 0F;
        // Returns null outside ICE_MAZE or while m_46471_ is false, meaning no override.
        if (!level.m_204166_(camera.m_90588_()).m_203656_(AquamiraeRegion.ICE_MAZE)) return null;
        if (!level.m_46471_()) return null;

        // m_14179_ weights between the configured distance and 0 by teleportProgress. With an end
        // of 40 and progress 0.5, fog ends at 20, and at progress 1 both reach 0. The incoming
        // shape passes through unchanged.
        return FogDistanceResult.of(Mth.m_14179_(teleportProgress, ClientConfig.BLIZZARD_FOG_START.get().floatValue(), 0F), Mth.m_14179_(teleportProgress, ClientConfig.BLIZZARD_FOG_END.get().floatValue(), 0F), shape);
    };

    @FunctionalInterface
    public interface FogColorCallback {
        @Nullable FogColorResult override(Camera camera, @Nullable ClientLevel level, FogType fogType, float partialTicks, int fogColor, float defaultRed, float defaultGreen, float defaultBlue);
    }

    @FunctionalInterface
    public interface FogDistanceCallback {
        @Nullable FogDistanceResult override(Camera camera, FogType fogType, FogMode fogMode, float farPlaneDistance, float partialTicks, float defaultNearPlaneDistance, float defaultFarPlaneDistance, FogShape defaultFogShape);
    }

    public static final class FogColorResult {

        public float r, g, b;

        private FogColorResult(float r, float g, float b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }

        public static FogColorResult of(float r, float g, float b) {
            return new FogColorResult(r, g, b);
        }

        /**
         * Overwrites all three channels and returns this, so one instance can be reused and calls
         * chained.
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
        public FogShape shape;

        private FogDistanceResult(float start, float end, FogShape shape) {
            this.start = start;
            this.end = end;
            this.shape = shape;
        }

        public static FogDistanceResult of(float start, float end, FogShape shape) {
            return new FogDistanceResult(start, end, shape);
        }

        /**
         * Same reuse pattern as FogColorResult.set, replacing start, end and shape together.
         */
        public FogDistanceResult set(float start, float end, FogShape shape) {
            this.start = start;
            this.end = end;
            this.shape = shape;
            return this;
        }
    }

    /**
     * Tells a distance callback whether sky or terrain fog is being set up; SET_DISTANCE ignores
     * it.
     */
    public enum FogMode {
        FOG_SKY, FOG_TERRAIN;

    }
}
