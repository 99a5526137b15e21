package dev.midelix.aquamirae.client.animation;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.common.entity.animation.AnimState;
import dev.midelix.fragmentum.api.common.easing.Ease;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * Generic animation pipeline that evaluates model-part transformations from
 * named context parameters (limb swing, age, etc.). Supports three layer
 * types:
 *
 * <ul>
 *   <li><b>Reset</b> – resets rotation to zero and scale to one before layers evaluate</li>
 *   <li><b>Ambient</b> – sinusoidal animations driven by a {@link ContextVar},
 *       optionally weighted via a {@link WeightFn}</li>
 *   <li><b>Clip</b> – state-driven poses extracted from an entity via an
 *       {@link AnimState} extractor, blended with global fade in/out</li>
 * </ul>
 *
 * @param <E> the entity type this pipeline operates on
 */
public final class AnimPipeline<E extends Entity> {

    /**
     * Named timing variables available in the animation context.
     * Each maps to a field in the {@link Context} record.
     */
    public enum ContextVar {
        /**
         * Each constant reads one Context component, so any ContextVar can drive an ambient layer
         * or a pose segment.
         */
        LIMB_SWING(Context::limbSwing),
        LIMB_SWING_AMOUNT(Context::limbSwingAmount),
        AGE_IN_TICKS(Context::ageInTicks),
        NET_HEAD_YAW(Context::netHeadYaw),
        HEAD_PITCH(Context::headPitch),
        PARTIAL_TICK(Context::partialTick),
        ;

        private final Function<Context, Float> getter;

        ContextVar(Function<Context, Float> getter) { this.getter = getter; }
        public float get(Context ctx) { return getter.apply(ctx); }
    }

    /** Combination mode for ambient layers. */
    public enum Mode { DEFINE, ADD, BLEND }

    /**
     * Per-frame context parameters for animation evaluation.
     *
     * @param limbSwing          walk cycle timer
     * @param limbSwingAmount    walk cycle strength (0 = idle)
     * @param ageInTicks         age in ticks
     * @param netHeadYaw         head yaw angle
     * @param headPitch          head pitch angle
     * @param partialTick        sub-frame interpolation factor
     */
    public record Context(
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch,
            float partialTick
    ) {
        /** Convenience constructor that reads partialTick automatically. */
        public Context(
                float limbSwing,
                float limbSwingAmount,
                float ageInTicks,
                float netHeadYaw,
                float headPitch
        ) {
            // partialTick is read once, when the record is built, not each time it is used.
            this(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch,
                    AquamiraeClient.partialTicks());
        }
    }

    /** Weight function maps context to an influence value. */
    @FunctionalInterface
    public interface WeightFn {
        float get(Context ctx);
    }

    // -- Predefined weight functions --

    public static final class Mod {

        /** Weight always 1.0 (fully active). */
        public static final WeightFn ALWAYS = ctx -> 1.0f;

        /** Weight decreases as limb swing amount increases. */
        public static WeightFn idle(float sensitivity) {
            // Clamped only at 0. For example, with sensitivity 2 a limbSwingAmount of 0.25 gives
            // 0.5, and 0.5 or more gives 0.
            return ctx -> Math.max(0f, 1f - ctx.limbSwingAmount() * sensitivity);
        }

        /** Weight increases proportionally with limb swing amount. */
        public static WeightFn walk(float sensitivity) {
            // Clamped only at 1. For example, with sensitivity 2 a limbSwingAmount of 0.25 gives
            // 0.5, and 0.5 or more gives 1.
            return ctx -> Math.min(1f, ctx.limbSwingAmount() * sensitivity);
        }
    }

    // -- Layer implementations --

    private static final class AmbientLayer {
        private final ContextVar timerVar;
        private final float speed;
        private final WeightFn weightFn;
        private final Mode mode;
        /**
         * parts and kfs are parallel lists. AmbientBuilder.keyframe always adds to both, so index
         * i of one matches index i of the other.
         */
        private final List<ModelPart> parts = new ArrayList<>();
        private final List<AmbientKeyframe> kfs = new ArrayList<>();

        AmbientLayer(ContextVar timerVar, float speed, WeightFn weightFn, Mode mode) {
            this.timerVar = timerVar;
            this.speed = speed;
            this.weightFn = weightFn;
            this.mode = mode;
        }

        void evaluate(Context ctx) {
            var weight = weightFn.get(ctx);
            // A zero weight skips the layer entirely, even in DEFINE mode, so each part keeps
            // whatever the reset or earlier layers left.
            if (weight <= 0f) return;
            var timer = timerVar.get(ctx);
            for (int i = 0; i < parts.size(); i++) {
                apply(parts.get(i), kfs.get(i), timer, weight);
            }
        }

        /**
         * X and Y swing and base are negated, while Z is used as given. ClipLayer.applyPose
         * follows the same sign convention.
         */
        private void apply(ModelPart part, AmbientKeyframe k, float timer, float weight) {
            part.f_104203_ = computeRot(mode, part.f_104203_,
                    -k.xSwing, -k.xBase, k.xSpeed, k.xOffset, timer, speed, weight);
            part.f_104204_ = computeRot(mode, part.f_104204_,
                    -k.ySwing, -k.yBase, k.ySpeed, k.yOffset, timer, speed, weight);
            part.f_104205_ = computeRot(mode, part.f_104205_,
                    k.zSwing, k.zBase, k.zSpeed, k.zOffset, timer, speed, weight);

            // Scale fields are written only when a scale setter was called on the keyframe.
            // Otherwise they keep their current values.
            if (k.hasScale) {
                part.f_233553_ = computeScale(mode, part.f_233553_,
                        k.xScaleSwing, k.xScaleBase, k.xScaleSpeed, k.xScaleOffset, timer, speed, weight);
                part.f_233554_ = computeScale(mode, part.f_233554_,
                        k.yScaleSwing, k.yScaleBase, k.yScaleSpeed, k.yScaleOffset, timer, speed, weight);
                part.f_233555_ = computeScale(mode, part.f_233555_,
                        k.zScaleSwing, k.zScaleBase, k.zScaleSpeed, k.zScaleOffset, timer, speed, weight);
            }
        }

        private static float computeRot(Mode mode, float old, float swing, float base,
                                        float axisSpeed, float offset, float timer, float speed, float weight) {
            // Swing and base are in degrees, and both are scaled by weight. An offset of 0.25
            // shifts the phase by about 1.571 radians.
            var rad = (float) Math.toRadians(
                    swing * weight * Math.cos((timer * speed * axisSpeed + offset * 6.2832f)) + base * weight);
            return switch (mode) {
                case DEFINE -> rad;
                case ADD -> old + rad;
                // For example, with weight 0.5, old at 10 degrees and a target of 20 degrees, the
                // result is 5 + 10 = 15 degrees (as radians).
                case BLEND -> old * (1f - weight) + rad;
            };
        }

        private static float computeScale(Mode mode, float old, float swing, float base,
                                          float axisSpeed, float offset, float timer, float speed, float weight) {
            // Base is also scaled by weight; DEFINE makes up the rest of the weight with 1, so a base
            // of 1 at weight 0.5 gives a scale of 1.
            var val = swing * weight * (float) Math.cos(timer * speed * axisSpeed + offset * 6.2832f)
                    + base * weight;
            return switch (mode) {
                case DEFINE -> val + (1f - weight);
                // In ADD mode only the weighted change from a scale of 1 is added to the current
                // scale, so a base of 1 leaves it as it is.
                case ADD -> old + val - weight;
                case BLEND -> old * (1f - weight) + val;
            };
        }
    }

    // -- Internal data --

    private static final class PoseEntry {
        final int start, end;
        final Ease ease;
        final ContextVar timerVar;
        final float speed;
        final List<ModelPart> parts = new ArrayList<>();
        final List<AnimPose.Builder> builders = new ArrayList<>();

        PoseEntry(int start, int end, Ease ease, ContextVar timerVar, float speed) {
            this.start = start; this.end = end; this.ease = ease;
            this.timerVar = timerVar; this.speed = speed;
        }
    }

    public static final class AmbientKeyframe {
        // Rotation: xRot(swingAmt, baseAngle, speed, offset)
        float xSwing, xBase, xSpeed = 1f, xOffset;
        float ySwing, yBase, ySpeed = 1f, yOffset;
        float zSwing, zBase, zSpeed = 1f, zOffset;

        // Skala: x/y/zScale
        boolean hasScale;
        /**
         * Scale setters change only the base. Scale swing, speed and offset keep these defaults.
         */
        float xScaleSwing, xScaleBase = 1f, xScaleSpeed = 1f, xScaleOffset;
        float yScaleSwing, yScaleBase = 1f, yScaleSpeed = 1f, yScaleOffset;
        float zScaleSwing, zScaleBase = 1f, zScaleSpeed = 1f, zScaleOffset;

        // --- Rotacja: wszystkie osie ---

        public AmbientKeyframe rotation(float xs, float x, float ys, float y, float zs, float z) {
            return rotation(xs, x, ys, y, zs, z, 1f, 0f);
        }
        public AmbientKeyframe rotation(float xs, float x, float ys, float y, float zs, float z, float offset) {
            return rotation(xs, x, ys, y, zs, z, 1f, offset);
        }
        public AmbientKeyframe rotation(float xs, float x, float ys, float y, float zs, float z,
                                         float sp, float offset) {
            // All three axes share the same speed and offset.
            return xRot(xs, x, sp, offset).yRot(ys, y, sp, offset).zRot(zs, z, sp, offset);
        }

        // --- Rotacja: oś X ---

        public AmbientKeyframe xRot(float b)                         { xSwing = 0; xBase = b; xSpeed = 1; xOffset = 0; return this; }
        /**
         * Each overload resets the fields it does not take. Calling xRot(b) after xRot(s, b, o)
         * clears both the swing and the offset.
         */
        public AmbientKeyframe xRot(float s, float b)                { xSwing = s; xBase = b; xSpeed = 1; xOffset = 0; return this; }
        public AmbientKeyframe xRot(float s, float b, float o)       { xSwing = s; xBase = b; xSpeed = 1; xOffset = o; return this; }
        public AmbientKeyframe xRot(float s, float b, float sp, float o) { xSwing = s; xBase = b; xSpeed = sp; xOffset = o; return this; }

        // --- Rotacja: oś Y ---

        public AmbientKeyframe yRot(float b)                         { ySwing = 0; yBase = b; ySpeed = 1; yOffset = 0; return this; }
        public AmbientKeyframe yRot(float s, float b)                { ySwing = s; yBase = b; ySpeed = 1; yOffset = 0; return this; }
        public AmbientKeyframe yRot(float s, float b, float o)       { ySwing = s; yBase = b; ySpeed = 1; yOffset = o; return this; }
        public AmbientKeyframe yRot(float s, float b, float sp, float o) { ySwing = s; yBase = b; ySpeed = sp; yOffset = o; return this; }

        // --- Rotacja: oś Z ---

        public AmbientKeyframe zRot(float b)                         { zSwing = 0; zBase = b; zSpeed = 1; zOffset = 0; return this; }
        public AmbientKeyframe zRot(float s, float b)                { zSwing = s; zBase = b; zSpeed = 1; zOffset = 0; return this; }
        public AmbientKeyframe zRot(float s, float b, float o)       { zSwing = s; zBase = b; zSpeed = 1; zOffset = o; return this; }
        public AmbientKeyframe zRot(float s, float b, float sp, float o) { zSwing = s; zBase = b; zSpeed = sp; zOffset = o; return this; }

        // --- Skala ---

        public AmbientKeyframe scale(float s) {
            hasScale = true; xScaleBase = s; yScaleBase = s; zScaleBase = s;
            return this;
        }
        public AmbientKeyframe scale(float x, float y, float z) {
            hasScale = true; xScaleBase = x; yScaleBase = y; zScaleBase = z;
            return this;
        }

        public AmbientKeyframe xScale(float b) { hasScale = true; xScaleBase = b; return this; }
        public AmbientKeyframe yScale(float b) { hasScale = true; yScaleBase = b; return this; }
        public AmbientKeyframe zScale(float b) { hasScale = true; zScaleBase = b; return this; }
    }

    private static final class ClipLayer<E extends Entity> {
        private final Function<E, AnimState> stateExtractor;
        private final int fadeInTicks, fadeOutTicks;
        private final Ease fadeIn, fadeOut;
        private final List<PoseEntry> poses = new ArrayList<>();

        ClipLayer(Function<E, AnimState> stateExtractor,
                  int fadeInTicks, int fadeOutTicks, Ease fadeIn, Ease fadeOut) {
            this.stateExtractor = stateExtractor;
            this.fadeInTicks = fadeInTicks; this.fadeOutTicks = fadeOutTicks;
            this.fadeIn = fadeIn; this.fadeOut = fadeOut;
        }

        void evaluate(E entity, Context ctx) {
            var state = stateExtractor.apply(entity);
            if (!state.isPlaying()) return;

            // tick is an integer and pt adds the fraction within it, so the weights advance
            // smoothly between ticks.
            var tick = state.getTick();
            var duration = state.getDuration();
            var pt = ctx.partialTick();

            var gw = globalWeight(tick, duration, pt);

            PoseEntry lastEntry = null;
            for (var entry : poses) {
                // Segments cover the half-open range [start, end). When start equals end the
                // segment never matches, so lp never divides by zero.
                if (tick >= entry.start && tick < entry.end) {
                    // Blend in previous entry's end pose
                    if (lastEntry != null) {
                        // lastEntry is the previous segment in registration order, not the
                        // previous one in time. Segments should therefore be added in tick order.
                        var lw = Math.max(0f, Math.min(1f, lastEntry.ease.apply(1f))) * gw;
                        applyPose(lastEntry, lw, ctx);
                    }
                    // Blend active entry
                    var lp = (tick - entry.start + pt) / (entry.end - entry.start);
                    // Eased values are clamped to [0, 1], so easings that overshoot cannot push a
                    // part past the pose.
                    var w = Math.max(0f, Math.min(1f, entry.ease.apply(lp))) * gw;
                    applyPose(entry, w, ctx);
                }
                // This is updated for every entry, matched or not, so the end pose carried in
                // always comes from the entry just before.
                lastEntry = entry;
            }
        }

        private float globalWeight(int tick, int duration, float pt) {
            // Fade-in is checked first, so when fadeInTicks plus fadeOutTicks exceeds the
            // duration, the fade-in wins in the overlap.
            if (tick < fadeInTicks) return point(tick, fadeInTicks, fadeIn, pt);
            if (tick < duration - fadeOutTicks) return 1f;
            // For example, with duration 40, fadeOutTicks 10, tick 35 and pt 0, the weight is 1 -
            // fadeOut(0.5).
            return 1f - point(tick - (duration - fadeOutTicks), fadeOutTicks, fadeOut, pt);
        }

        private static float point(int tick, int dur, Ease fn, float pt) {
            // A length of 0 means no fade. This returns full weight and avoids a division by zero.
            return dur == 0 ? 1f : fn.apply((tick + pt) / (float) dur);
        }

        private static void applyPose(PoseEntry entry, float weight, Context ctx) {
            var timer = entry.timerVar.get(ctx);
            float speed = entry.speed;
            for (int i = 0; i < entry.parts.size(); i++) {
                var part = entry.parts.get(i);
                var b = entry.builders.get(i);

                // Each field moves toward the pose value by weight: 1 replaces the field, 0 leaves
                // it as it is. Unlike ambient keyframes, scale is always written.
                part.f_104203_ += (evalRot(-b.xBase, -b.xSwing, b.xSpeed, b.xOffset, timer, speed) - part.f_104203_) * weight;
                part.f_104204_ += (evalRot(-b.yBase, -b.ySwing, b.ySpeed, b.yOffset, timer, speed) - part.f_104204_) * weight;
                part.f_104205_ += (evalRot(b.zBase, b.zSwing, b.zSpeed, b.zOffset, timer, speed) - part.f_104205_) * weight;

                part.f_233553_ += (evalScale(b.xScaleBase, b.xScaleSwing, b.xScaleSpeed, b.xScaleOffset, timer, speed) - part.f_233553_) * weight;
                part.f_233554_ += (evalScale(b.yScaleBase, b.yScaleSwing, b.yScaleSpeed, b.yScaleOffset, timer, speed) - part.f_233554_) * weight;
                part.f_233555_ += (evalScale(b.zScaleBase, b.zScaleSwing, b.zScaleSpeed, b.zScaleOffset, timer, speed) - part.f_233555_) * weight;
            }
        }

        /**
         * Here base comes before swing, which is the reverse of AmbientLayer.computeRot.
         */
        private static float evalRot(float base, float swing, float lsp, float off, float timer, float speed) {
            // degrees to radians
            return (float) ((swing * Math.cos(timer * speed * lsp + off * 6.2832f) + base) * 0.01745329238474369);
        }
        private static float evalScale(float base, float swing, float lsp, float off, float timer, float speed) {
            return swing * (float) Math.cos(timer * speed * lsp + off * 6.2832f) + base;
        }
    }

    private final List<ModelPart> resetParts = new ArrayList<>();
    private final List<AmbientLayer> ambientLayers = new ArrayList<>();
    private final List<ClipLayer<E>> clipLayers = new ArrayList<>();

    /** Resets rotation to zero and scale to one on these parts before any layer evaluates. */
    public AnimPipeline<E> resetParts(ModelPart... parts) {
        // Only these parts are reset each evaluate. A part driven by an ADD layer but not listed
        // here accumulates its additions across calls.
        resetParts.addAll(Arrays.asList(parts));
        return this;
    }

    // --- Ambient layer API ---

    /**
     * Creates an ambient layer that applies sinusoidal animations driven
     * by the given timer variable.
     *
     * @param timerVar  which timer drives the animation
     * @param speed     animation speed multiplier
     * @param weightFn  weight function (controls when the layer is active)
     * @param mode      how values are combined with existing transforms
     */
    public AmbientBuilder ambient(ContextVar timerVar, float speed, WeightFn weightFn, Mode mode) {
        var layer = new AmbientLayer(timerVar, speed, weightFn, mode);
        ambientLayers.add(layer);
        return new AmbientBuilder(layer);
    }

    /**
     * Convenience for idle ambient animations driven by AGE_IN_TICKS.
     * The layer is most active when the entity is not moving.
     */
    public AmbientBuilder ambientIdle(float speed, float sensitivity) {
        // DEFINE mode overwrites the part values, so this layer should come before any ADD layers
        // on the same parts.
        return ambient(ContextVar.AGE_IN_TICKS, speed, Mod.idle(sensitivity), Mode.DEFINE);
    }

    /**
     * Convenience for walk ambient animations driven by LIMB_SWING.
     * The layer is most active when the entity is moving.
     */
    public AmbientBuilder ambientWalk(float speed, float sensitivity) {
        return ambient(ContextVar.LIMB_SWING, speed, Mod.walk(sensitivity), Mode.ADD);
    }

    public final class AmbientBuilder {
        private final AmbientLayer layer;
        private AmbientBuilder(AmbientLayer layer) { this.layer = layer; }

        public AmbientBuilder keyframe(ModelPart part, Consumer<AmbientKeyframe> consumer) {
            // The consumer fills the keyframe before it is stored. Adding the same part twice
            // applies both keyframes, in order.
            var kf = new AmbientKeyframe();
            consumer.accept(kf);
            layer.parts.add(part);
            layer.kfs.add(kf);
            return this;
        }

        public AnimPipeline<E> end() { return AnimPipeline.this; }
    }

    // --- Clip layer API ---

    /**
     * Creates a clip layer driven by the entity's {@link AnimState}.
     * The state extractor function retrieves the AnimState from the entity.
     *
     * @param stateExtractor function to get the AnimState from the entity
     * @param fadeInTicks    number of ticks for fade-in
     * @param fadeOutTicks   number of ticks before end for fade-out
     * @param fadeIn         easing function for fade-in
     * @param fadeOut        easing function for fade-out
     */
    public ClipBuilder clip(Function<E, AnimState> stateExtractor,
                             int fadeInTicks, int fadeOutTicks, Ease fadeIn, Ease fadeOut) {
        var layer = new ClipLayer<E>(stateExtractor, fadeInTicks, fadeOutTicks, fadeIn, fadeOut);
        clipLayers.add(layer);
        return new ClipBuilder(layer);
    }

    public final class ClipBuilder {
        private final ClipLayer<E> layer;
        private ClipBuilder(ClipLayer<E> layer) { this.layer = layer; }

        /**
         * Adds a pose segment with an explicit context variable and speed multiplier.
         */
        public PoseSegmentBuilder pose(int startTick, int endTick, Ease ease,
                                       ContextVar timerVar, float speed) {
            var entry = new PoseEntry(startTick, endTick, ease, timerVar, speed);
            layer.poses.add(entry);
            return new PoseSegmentBuilder(this, entry);
        }

        /**
         * Convenience that uses {@link ContextVar#AGE_IN_TICKS} with speed 0.
         */
        public PoseSegmentBuilder pose(int startTick, int endTick, Ease ease) {
            // With speed 0 the cosine is constant. At offset 0, swing simply adds to base, for
            // example swing 10 plus base 5 gives 15 degrees.
            return pose(startTick, endTick, ease, ContextVar.AGE_IN_TICKS, 0f);
        }

        public AnimPipeline<E> end() { return AnimPipeline.this; }
    }

    public final class PoseSegmentBuilder {
        private final ClipBuilder parent;
        private final PoseEntry entry;

        private PoseSegmentBuilder(ClipBuilder parent, PoseEntry entry) {
            this.parent = parent;
            this.entry = entry;
        }

        /**
         * Adds a keyframe to this pose segment. The consumer configures
         * an {@link AnimPose.Builder} for the given model part.
         */
        public PoseSegmentBuilder keyframe(ModelPart part, Consumer<AnimPose.Builder> consumer) {
            var b = new AnimPose.Builder();
            consumer.accept(b);
            entry.parts.add(part);
            entry.builders.add(b);
            return this;
        }

        public ClipBuilder end() { return parent; }
    }

    /**
     * Evaluates all registered layers in order: reset → ambient → clip.
     *
     * @param entity the entity being animated
     * @param ctx    the animation context
     */
    public void evaluate(E entity, Context ctx) {
        for (var part : resetParts) {
            // Reset runs first so that ADD and BLEND layers start each frame from fixed values
            // rather than from the previous frame's result.
            part.m_171327_(0, 0, 0);
            part.f_233553_ = 1; part.f_233554_ = 1; part.f_233555_ = 1;
        }
        // Layers run in registration order, so each ambient layer sees the values left by the
        // earlier ones, and clip layers see the result of all ambient layers.
        for (var layer : ambientLayers) layer.evaluate(ctx);
        for (var layer : clipLayers) layer.evaluate(entity, ctx);
    }

}
