package dev.midelix.aquamirae.client.animation;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.common.entity.animation.AnimState;
import dev.midelix.fragmentum.api.common.easing.Ease;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_630;

/**
 * Layered model animation: reset parts, then ambient layers, then clip layers.
 *
 * <p>Semantic aliases are provided as {@link Mod} constants for use as
 * {@link WeightFn} arguments.
 */
public final class AnimPipeline<E extends class_1297> {
    /**
     * Per-frame inputs shared by every layer. Clip poses read partialTick to advance smoothly
     * between ticks.
     */
    public record Context(float limbSwing, float limbSwingAmount,
                          float ageInTicks,
                          float netHeadYaw, float headPitch,
                          float partialTick) {
        public Context(float limbSwing, float limbSwingAmount,
                       float ageInTicks, float netHeadYaw, float headPitch) {
            // Without an explicit partial tick, the value is read from
            // AquamiraeClient.partialTicks() when the Context is built, so build a new Context
            // each frame.
            this(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, AquamiraeClient.partialTicks());
        }
    }

    /** Which context variable to use as the oscillation timer. */
    public enum ContextVar {
        LIMB_SWING(Context::limbSwing),
        LIMB_SWING_AMOUNT(Context::limbSwingAmount),
        AGE_IN_TICKS(Context::ageInTicks),
        NET_HEAD_YAW(Context::netHeadYaw),
        HEAD_PITCH(Context::headPitch),
        PARTIAL_TICK(Context::partialTick);

        private final Function<Context, Float> getter;

        ContextVar(Function<Context, Float> getter) {
            this.getter = getter;
        }

        public float get(Context ctx) {
            return getter.apply(ctx);
        }
    }

    /**
     * Returns a 0–1 blend factor for an ambient modifier layer.
     * 0 = layer has no effect; 1 = fully active.
     *
     * <p>Use {@link Mod} constants for common cases.
     */
    @FunctionalInterface
    public interface WeightFn {
        float get(Context ctx);
    }

    /** How an ambient layer combines with previously applied values. */
    public enum Mode {
        /** Replaces previous layers entirely. */
        DEFINE,
        /** Adds on top of previous layers. */
        ADD,
        /** Linearly blends with previous layers. */
        BLEND
    }

    /**
     * Common semantic {@link WeightFn} constants. Use directly in
     * {@link AnimPipeline#ambient} calls.
     */
    public static final class Mod {
        /** No gating — the modifier is always fully active. */
        public static final WeightFn ALWAYS = ctx -> 1f;

        /**
         * Fades out as the entity starts walking.
         * When standing still: amount=0 → weight=1.
         * When walking: amount rises → weight falls to 0 above {@code 1/sensitivity}.
         *
         * @param sensitivity multiplier applied to the limb swing amount
         */
        public static WeightFn idle(float sensitivity) {
            // Example: sensitivity 4 and amount 0.1 give 1 - 0.4 = 0.6, and any amount from 0.25
            // up gives 0. Only the lower bound is clamped.
            return ctx -> Math.max(0f, 1f - ctx.limbSwingAmount() * sensitivity);
        }

        /**
         * Fades in as the entity starts walking.
         * Fully active when {@code amount >= 1/sensitivity}.
         *
         * @param sensitivity multiplier applied to the limb swing amount
         */
        public static WeightFn walk(float sensitivity) {
            // Example: sensitivity 4 and amount 0.1 give 0.4, and any amount from 0.25 up gives 1.
            // Only the upper bound is clamped.
            return ctx -> Math.min(1f, ctx.limbSwingAmount() * sensitivity);
        }
    }

    private final List<class_630> resetParts = new ArrayList<>();
    private final List<AmbientLayer> ambientLayers = new ArrayList<>();
    private final List<ClipLayer<E>> clipLayers = new ArrayList<>();

    /**
     * Parts whose position is zeroed and scale reset to 1 every frame before
     * pipeline layers are applied.
     */
    public AnimPipeline<E> resetParts(class_630... parts) {
        // Parts accumulate across calls. A part listed twice is simply reset twice.
        this.resetParts.addAll(Arrays.asList(parts));
        return this;
    }

    /**
     * Starts an ambient layer. The {@code weight} function gates the
     * layer's visibility each frame — return 0 to suppress, 1 for full effect,
     * values in between to blend.
     *
     * @param timerVar  context variable used as the oscillation timer
     * @param speed timer multiplier
     * @param weight 0–1 gate function, evaluated once per frame
     * @param mode how this layer combines with previously applied layers
     */
    public AmbientBuilder ambient(ContextVar timerVar, float speed,
                                  WeightFn weight, Mode mode) {
        // The layer is registered now and filled in later through the returned builder. Layer
        // order therefore follows the order of ambient() calls, not keyframe calls.
        var layer = new AmbientLayer(timerVar, speed, weight, mode);
        this.ambientLayers.add(layer);
        return new AmbientBuilder(layer);
    }

    /**
     * Convenience overload — ambient layer active only while the entity stands
     * still. Equivalent to {@code ambient(AGE_IN_TICKS, speed, Mod.idle(sensitivity), DEFINE)}.
     *
     * @param sensitivity multiplier applied to the limb swing amount
     */
    public AmbientBuilder ambientIdle(float speed, float sensitivity) {
        return ambient(ContextVar.AGE_IN_TICKS, speed, Mod.idle(sensitivity), Mode.DEFINE);
    }

    /**
     * Convenience overload — ambient layer active only while the entity walks.
     * Equivalent to {@code ambient(LIMB_SWING, speed, Mod.walk(sensitivity), ADD)}.
     *
     * @param sensitivity multiplier applied to the limb swing amount
     */
    public AmbientBuilder ambientWalk(float speed, float sensitivity) {
        return ambient(ContextVar.LIMB_SWING, speed, Mod.walk(sensitivity), Mode.ADD);
    }

    /**
     * Starts a clip-driven layer. The layer is applied whenever the extracted
     * state is playing and skipped otherwise.
     *
     * <p>Within the clip, the animation progresses through the body of the clip
     * following each pose segment and its timer/speed.
     *
     * @param stateExtractor entity → its {@link AnimState}
     * @param fadeIn         ticks over which the clip fades in from 0
     * @param fadeOut        ticks over which the clip fades out to 0 before it ends
     * @param easeIn         {@link Ease} curve for the fade-in
     * @param easeOut        {@link Ease} curve for the fade-out
     */
    public ClipBuilder clip(
            Function<E, AnimState> stateExtractor,
            int fadeIn, int fadeOut, Ease easeIn, Ease easeOut) {
        // Clip layers run in the order clip() is called, so a later clip lerps from what earlier
        // ones left.
        ClipLayer<E> l = new ClipLayer<>(stateExtractor, fadeIn, fadeOut, easeIn, easeOut);
        this.clipLayers.add(l);
        return new ClipBuilder(l);
    }

    /**
     * Executes one frame of animation.
     */
    public void evaluate(E entity, Context ctx) {
        // Only position and scale are reset. Rotation keeps whatever the part held when evaluate
        // is entered, and that is the value ADD and BLEND layers build on.
        for (var part : this.resetParts) {
            part.method_33425(0f, 0f, 0f);
            part.field_37938 = 1f;
            part.field_37939 = 1f;
            part.field_37940 = 1f;
        }

        // Ambient layers run before clip layers, so clips lerp from the ambient result. Among
        // ambient layers, a later DEFINE overwrites earlier ones on the same part.
        for (var al : this.ambientLayers)
            al.evaluate(ctx);

        for (var cl : this.clipLayers)
            cl.evaluate(entity, ctx);
    }

    private static final class AmbientLayer {
        private final ContextVar timerVar;
        private final float speed;
        private final WeightFn weightFn;
        private final Mode mode;
        private final List<class_630> parts = new ArrayList<>();
        private final List<AmbientKeyframe> kfs = new ArrayList<>();

        AmbientLayer(ContextVar timerVar, float speed, WeightFn weightFn, Mode mode) {
            this.timerVar = timerVar;
            this.speed = speed;
            this.weightFn = weightFn;
            this.mode = mode;
        }

        void evaluate(Context ctx) {
            float w = this.weightFn.get(ctx);
            // A zero or negative weight skips the layer entirely. Even a DEFINE layer then leaves
            // its parts untouched rather than zeroing them.
            if (w <= 0f) return;
            float timer = this.timerVar.get(ctx);
            // parts and kfs are parallel lists that AmbientBuilder.keyframe fills together, so
            // index i pairs a part with its keyframe.
            for (int i = 0; i < this.parts.size(); i++) {
                apply(this.parts.get(i), this.kfs.get(i), timer, w);
            }
        }

        private void apply(class_630 part, AmbientKeyframe k, float timer, float w) {
            // X and Y rotations are negated and Z is not. Clip poses use the same sign convention,
            // so both kinds of layer agree.
            part.field_3654 = computeRot(mode, part.field_3654, -k.xSwing, -k.xBase, k.xSpeed, k.xOffset, timer, speed, w);
            part.field_3675 = computeRot(mode, part.field_3675, -k.ySwing, -k.yBase, k.ySpeed, k.yOffset, timer, speed, w);
            part.field_3674 = computeRot(mode, part.field_3674, +k.zSwing, +k.zBase, k.zSpeed, k.zOffset, timer, speed, w);
            // Scale is written only if the keyframe called a scale setter. Otherwise the reset
            // value, or an earlier layer's scale, stays.
            if (k.hasScale) {
                part.field_37938 = computeScale(mode, part.field_37938, k.xScaleSwing, k.xScaleBase, k.xScaleSpeed, k.xScaleOffset, timer, speed, w);
                part.field_37939 = computeScale(mode, part.field_37939, k.yScaleSwing, k.yScaleBase, k.yScaleSpeed, k.yScaleOffset, timer, speed, w);
                part.field_37940 = computeScale(mode, part.field_37940, k.zScaleSwing, k.zScaleBase, k.zScaleSpeed, k.zScaleOffset, timer, speed, w);
            }
        }

        private static float computeRot(Mode mode, float old, float swing, float base,
                                        float axisSpeed, float offset,
                                        float timer, float speed, float w) {
            // Angles are given in degrees and scaled by w before conversion. offset is in cycles
            // (6.2832 ≈ 2π), so 0.25 shifts the wave by a quarter period. With AGE_IN_TICKS, speed
            // 0.1 and axisSpeed 1, the period is about 63 ticks.
            float rad = (float) Math.toRadians(
                    swing * w * Math.cos(timer * speed * axisSpeed + offset * 6.2832F)
                            + base * w);
            return switch (mode) {
                case DEFINE -> rad;
                case ADD -> old + rad;
                // rad already carries the factor w, so BLEND is a lerp. For example, w = 0.5, old
                // 0.2 and a 40° target give 0.1 + 0.349 ≈ 0.449 radians.
                case BLEND -> old * (1f - w) + rad;
            };
        }

        private static float computeScale(Mode mode, float old, float swing, float base,
                                          float axisSpeed, float offset,
                                          float timer, float speed, float w) {
            // Same wave as computeRot without the degree conversion. Base and swing are both
            // scaled by w.
            float val = swing * w * (float) Math.cos(timer * speed * axisSpeed + offset * 6.2832F)
                    + base * w;
            return switch (mode) {
                case DEFINE -> val + (1f - w);
                // ADD adds only the weighted change from a scale of 1, so an axis left at its
                // default base of 1 keeps its scale.
                case ADD -> old + val - w;
                case BLEND -> old * (1f - w) + val;
            };
        }
    }

    public static final class AmbientKeyframe {
        /**
         * Unset axes default to swing 0, base 0, speed 1 and offset 0, which adds no rotation.
         */
        float xSwing, xBase, xSpeed = 1f, xOffset;
        float ySwing, yBase, ySpeed = 1f, yOffset;
        float zSwing, zBase, zSpeed = 1f, zOffset;

        boolean hasScale;
        /**
         * Scale bases default to 1. None of the setters below write the scale swing, speed or
         * offset fields.
         */
        float xScaleSwing, xScaleBase = 1f, xScaleSpeed = 1f, xScaleOffset;
        float yScaleSwing, yScaleBase = 1f, yScaleSpeed = 1f, yScaleOffset;
        float zScaleSwing, zScaleBase = 1f, zScaleSpeed = 1f, zScaleOffset;

        /** All three axes, swing + base. */
        public AmbientKeyframe rotation(float xs, float xb,
                                        float ys, float yb,
                                        float zs, float zb) {
            return rotation(xs, xb, ys, yb, zs, zb, 1f, 0f);
        }

        /** All three axes, swing + base with offset. */
        public AmbientKeyframe rotation(float xs, float xb,
                                        float ys, float yb,
                                        float zs, float zb,
                                        float offset) {
            return rotation(xs, xb, ys, yb, zs, zb, 1f, offset);
        }

        /** All three axes, full. offset is in cycles. */
        public AmbientKeyframe rotation(float xs, float xb,
                                        float ys, float yb,
                                        float zs, float zb,
                                        float speed, float offset) {
            // One speed and one offset are shared by all three axes. Use the per-axis setters to
            // give axes different phases.
            xRot(xs, xb, speed, offset);
            yRot(ys, yb, speed, offset);
            zRot(zs, zb, speed, offset);
            return this;
        }

        /**
         * Every xRot/yRot/zRot overload rewrites all four fields of its axis. A later call
         * therefore discards any swing, speed or offset set earlier on that axis.
         */
        public AmbientKeyframe xRot(float base) {
            this.xSwing = 0f;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = 0f;
            return this;
        }

        public AmbientKeyframe xRot(float swing, float base) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = 0f;
            return this;
        }

        public AmbientKeyframe xRot(float swing, float base, float offset) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = offset;
            return this;
        }

        public AmbientKeyframe xRot(float swing, float base, float speed, float offset) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = speed;
            this.xOffset = offset;
            return this;
        }

        public AmbientKeyframe yRot(float base) {
            this.ySwing = 0f;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = 0f;
            return this;
        }

        public AmbientKeyframe yRot(float swing, float base) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = 0f;
            return this;
        }

        public AmbientKeyframe yRot(float swing, float base, float offset) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = offset;
            return this;
        }

        public AmbientKeyframe yRot(float swing, float base, float speed, float offset) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = speed;
            this.yOffset = offset;
            return this;
        }

        public AmbientKeyframe zRot(float base) {
            this.zSwing = 0f;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = 0f;
            return this;
        }

        public AmbientKeyframe zRot(float swing, float base) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = 0f;
            return this;
        }

        public AmbientKeyframe zRot(float swing, float base, float offset) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = offset;
            return this;
        }

        public AmbientKeyframe zRot(float swing, float base, float speed, float offset) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = speed;
            this.zOffset = offset;
            return this;
        }

        /** Uniform scale on all axes (no swing). */
        public AmbientKeyframe scale(float base) {
            this.hasScale = true;
            this.zScaleBase = base;
            this.yScaleBase = base;
            this.xScaleBase = base;
            return this;
        }

        /** Per-axis scale — (x, y, z). */
        public AmbientKeyframe scale(float x, float y, float z) {
            this.hasScale = true;
            this.xScaleBase = x;
            this.yScaleBase = y;
            this.zScaleBase = z;
            return this;
        }

        public AmbientKeyframe xScale(float base) {
            this.hasScale = true;
            this.xScaleBase = base;
            return this;
        }

        public AmbientKeyframe yScale(float base) {
            this.hasScale = true;
            this.yScaleBase = base;
            return this;
        }

        public AmbientKeyframe zScale(float base) {
            this.hasScale = true;
            this.zScaleBase = base;
            return this;
        }
    }

    /**
     * Applies a sequence of pose segments while the extracted {@link AnimState}
     * is playing, faded in and out by the clip's global weight.
     */
    private static final class ClipLayer<E extends class_1297> {
        private final Function<E, AnimState> stateExtractor;
        private final int fadeInTicks, fadeOutTicks;
        private final Ease fadeIn, fadeOut;
        private final List<PoseEntry> poses = new ArrayList<>();

        ClipLayer(Function<E, AnimState> stateExtractor,
                  int fadeInTicks, int fadeOutTicks,
                  Ease fadeIn, Ease fadeOut) {
            this.stateExtractor = stateExtractor;
            this.fadeInTicks = fadeInTicks;
            this.fadeOutTicks = fadeOutTicks;
            this.fadeIn = fadeIn;
            this.fadeOut = fadeOut;
        }

        void evaluate(E entity, Context ctx) {
            var state = this.stateExtractor.apply(entity);
            // A state that is not playing skips the layer outright. The fade-out only happens
            // while the state is still playing.
            if (!state.isPlaying()) return;

            int tick = state.getTick();
            int duration = state.getDuration();
            float pt = ctx.partialTick();

            // Single global weight shared by all keyframes in the clip.
            float gw = globalWeight(tick, duration, pt);

            // Apply poses from previous to current so the current overwrites it.
            // Blend each pose by gw so the full pose opens and closes with the clip.
            PoseEntry lastEntry = null;
            for (var entry : this.poses) {
                // Segments cover [start, end). A segment with start == end never matches, which
                // keeps the division below from hitting zero. Overlapping segments are all
                // applied, in list order.
                if (tick >= entry.start && tick < entry.end) {
                    if (lastEntry != null) {
                        // Before the active segment, the entry listed just before it is applied at
                        // its end weight ease(1). The new segment then blends away from that
                        // pose's final state rather than from the ambient result. The clamp keeps
                        // overshooting curves within 0–1.
                        float w = Math.clamp(lastEntry.ease.apply(1f), 0f, 1f) * gw;
                        applyPose(lastEntry, w, ctx);
                    }
                    // Local progress example: start 10, end 20, tick 15 and partial tick 0.5 give
                    // 5.5 / 10 = 0.55.
                    float lp = (tick - entry.start + pt) / (entry.end - entry.start);
                    float w = Math.clamp(entry.ease.apply(lp), 0f, 1f) * gw;
                    applyPose(entry, w, ctx);
                }
                lastEntry = entry;
            }
        }

        /**
         * Returns the opacity of the entire clip at the current tick.
         * Evaluated once per frame and multiplied against every pose weight.
         */
        private float globalWeight(int tick, int duration, float pt) {
            // Example: fadeIn 5, tick 2 and partial tick 0.5 give fadeIn(0.5). With duration 40
            // and fadeOut 10, ticks 30–39 give 1 - fadeOut((tick - 30 + pt) / 10). If the two
            // fades overlap, the fade-in check wins.
            if (tick < this.fadeInTicks)
                return point(tick, this.fadeInTicks, this.fadeIn, pt);
            if (tick < duration - this.fadeOutTicks) return 1f;
            return 1f - point(tick - (duration - this.fadeOutTicks),
                    this.fadeOutTicks, this.fadeOut, pt);
        }

        private static float point(int tick, int dur, Ease fn, float pt) {
            // A zero-length fade returns 1. That means no fade-in, and for fade-out the weight is
            // 1 - 1 = 0 once tick reaches duration.
            return dur == 0 ? 1f : fn.apply((tick + pt) / dur);
        }

        /**
         * Lerps each keyframe from its current part value toward the pose's
         * evaluated absolute value.
         */
        private static void applyPose(PoseEntry entry, float weight, Context ctx) {
            float timer = entry.timerVar.get(ctx);
            float speed = entry.speed;
            for (int i = 0; i < entry.parts.size(); i++) {
                var part = entry.parts.get(i);
                var b = entry.builders.get(i);
                // Lerp toward the pose: weight 1 snaps to the target and weight 0 leaves the part
                // as is. X and Y are negated as in ambient layers. Scale is always lerped, so a
                // keyframe without a scale call pulls scale toward 1.
                part.field_3654 += (evalRot(-b.xBase, -b.xSwing, b.xSpeed, b.xOffset, timer, speed) - part.field_3654) * weight;
                part.field_3675 += (evalRot(-b.yBase, -b.ySwing, b.ySpeed, b.yOffset, timer, speed) - part.field_3675) * weight;
                part.field_3674 += (evalRot(+b.zBase, +b.zSwing, b.zSpeed, b.zOffset, timer, speed) - part.field_3674) * weight;
                part.field_37938 += (evalScale(b.xScaleBase, b.xScaleSwing, b.xScaleSpeed, b.xScaleOffset, timer, speed) - part.field_37938) * weight;
                part.field_37939 += (evalScale(b.yScaleBase, b.yScaleSwing, b.yScaleSpeed, b.yScaleOffset, timer, speed) - part.field_37939) * weight;
                part.field_37940 += (evalScale(b.zScaleBase, b.zScaleSwing, b.zScaleSpeed, b.zScaleOffset, timer, speed) - part.field_37940) * weight;
            }
        }

        private static float evalRot(float base, float swing, float axisSpeed, float offset, float timer, float speed) {
            // base and swing are in degrees. The argument order is (base, swing), the reverse of
            // AmbientLayer.computeRot.
            return (float) ((swing * Math.cos(timer * speed * axisSpeed + offset * 6.2832F) + base) * AnimPose.DEG2RAD);
        }

        private static float evalScale(float base, float swing, float axisSpeed, float offset, float timer, float speed) {
            return swing * (float) Math.cos(timer * speed * axisSpeed + offset * 6.2832F) + base;
        }
    }

    private static final class PoseEntry {
        final int start, end;
        final Ease ease;
        final ContextVar timerVar;
        final float speed;
        final List<class_630> parts = new ArrayList<>();
        final List<AnimPose.Builder> builders = new ArrayList<>();

        PoseEntry(int start, int end, Ease ease, ContextVar timerVar, float speed) {
            this.start = start;
            this.end = end;
            this.ease = ease;
            this.timerVar = timerVar;
            this.speed = speed;
        }
    }

    /**
     * Inner (non-static) class, so end() can return the owning pipeline.
     */
    public final class AmbientBuilder {
        private final AmbientLayer layer;

        private AmbientBuilder(AmbientLayer layer) {
            this.layer = layer;
        }

        public AmbientBuilder keyframe(class_630 part,
                                       Consumer<AmbientKeyframe> configurator) {
            // The configurator runs before anything is added, so parts and kfs stay the same
            // length even if it throws.
            var kf = new AmbientKeyframe();
            configurator.accept(kf);
            this.layer.parts.add(part);
            this.layer.kfs.add(kf);
            return this;
        }

        public AnimPipeline<E> end() {
            return AnimPipeline.this;
        }
    }

    public final class ClipBuilder {
        private final ClipLayer<E> layer;

        private ClipBuilder(ClipLayer<E> layer) {
            this.layer = layer;
        }

        public PoseSegmentBuilder pose(int start, int end, Ease ease,
                                       ContextVar timerVar, float timerSpeed) {
            var entry = new PoseEntry(start, end, ease, timerVar, timerSpeed);
            this.layer.poses.add(entry);
            return new PoseSegmentBuilder(this, entry);
        }

        /** {@link ContextVar#AGE_IN_TICKS} at speed 0. */
        public PoseSegmentBuilder pose(int start, int end, Ease ease) {
            // At speed 0 the cosine is constant, so swing acts as a fixed extra angle. With offset
            // 0, the full swing is added to base.
            return pose(start, end, ease, ContextVar.AGE_IN_TICKS, 0f);
        }

        /** Return to {@link AnimPipeline}. */
        public AnimPipeline<E> end() {
            return AnimPipeline.this;
        }
    }

    public final class PoseSegmentBuilder {
        private final ClipBuilder parent;
        private final PoseEntry entry;

        private PoseSegmentBuilder(ClipBuilder parent, PoseEntry entry) {
            this.parent = parent;
            this.entry = entry;
        }

        /**
         * Sets the absolute animation values this part will reach by the end of the
         * segment.
         */
        public PoseSegmentBuilder keyframe(class_630 part,
                                           Consumer<AnimPose.Builder> configurator) {
            // As in AmbientBuilder, parts and builders grow together and must stay index-aligned.
            var b = new AnimPose.Builder();
            configurator.accept(b);
            this.entry.parts.add(part);
            this.entry.builders.add(b);
            return this;
        }

        /** Return to the parent {@link ClipBuilder}. */
        public ClipBuilder end() {
            return this.parent;
        }
    }
}
