/*
 * Exposes two static hooks that fog code can call to replace vanilla fog colour and fog distance,
 * where a null result means the vanilla values stand. The colour hook starts as null, so no colour
 * override is made by default. The distance hook is filled in at class load with a blizzard rule
 * that reads its start and end from the client config. Each hook returns a small mutable result
 * holder whose set method returns the same instance, so one holder can be refilled and reused.
 */
package dev.midelix.aquamirae.client;

import dev.midelix.aquamirae.config.ClientConfig;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;

import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_6854;

import org.jetbrains.annotations.Nullable;

public final class FogEvents {

    private FogEvents() {}

    @Nullable
    public static FogColorCallback SET_COLOR = null;

    @Nullable
    public static FogDistanceCallback SET_DISTANCE = (camera, fogType, fogMode, farPlane, partialTicks, start, end, shape) -> {
        // The level is reached through the camera, so the rule is judged at the camera's position,
        // not at the player's feet.
        var level = camera.method_19331().method_37908();
        // Rain is checked first; without rain it returns null even inside a blizzard biome.
        if (!level.method_8419()) return null;
        if (!level.method_23753(camera.method_19328()).method_40220(AquamiraeBiomeTags.HAS_BLIZZARD)) return null;
        // The vanilla shape is passed through unchanged, so only start and end are replaced.
        return FogDistanceResult.of(
                ClientConfig.BLIZZARD_FOG_START.get().floatValue(),
                ClientConfig.BLIZZARD_FOG_END.get().floatValue(),
                shape
        );
    };

    @FunctionalInterface
    public interface FogColorCallback {
        @Nullable
        FogColorResult override(class_4184 camera, @Nullable class_638 level, class_5636 fogType, float farPlane, int mode, float vanillaR, float vanillaG, float vanillaB);
    }

    @FunctionalInterface
    public interface FogDistanceCallback {
        @Nullable
        FogDistanceResult override(class_4184 camera, class_5636 fogType, FogMode fogMode, float farPlane, float partialTicks, float vanillaStart, float vanillaEnd, class_6854 vanillaShape);
    }

    public enum FogMode {
        FOG_SKY,
        FOG_TERRAIN
    }

    public static final class FogColorResult {
        private FogColorResult(float r, float g, float b) {
            this.r = r; this.g = g; this.b = b;
        }

        public static FogColorResult of(float r, float g, float b) {
            return new FogColorResult(r, g, b);
        }

        /**
         * Public, mutable fields: callers may read or overwrite them directly, and set refills all
         * three at once.
         */
        public float r, g, b;
        public FogColorResult set(float r, float g, float b) {
            this.r = r; this.g = g; this.b = b;
            return this;
        }
    }

    public static final class FogDistanceResult {
        private FogDistanceResult(float start, float end, class_6854 shape) {
            this.start = start; this.end = end; this.shape = shape;
        }

        public static FogDistanceResult of(float start, float end, class_6854 shape) {
            return new FogDistanceResult(start, end, shape);
        }

        public float start, end;
        public class_6854 shape;
        public FogDistanceResult set(float start, float end, class_6854 shape) {
            this.start = start; this.end = end; this.shape = shape;
            return this;
        }
    }
}
