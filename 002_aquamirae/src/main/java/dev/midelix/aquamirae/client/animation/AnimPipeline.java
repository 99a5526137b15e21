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
 * Declarative animation pipeline for Aquamirae {@link net.minecraft.client.model.Model} implementations.
 *
 * <p>It stores all configuration and evaluates it with a fixed layer order: resets run first,
 * ambient loops run second, and clips run last.
 *
 * <p>Use {@link #resetParts(ModelPart...)} for parts whose rotation and scale must be reset before evaluation.
 *
 * <p>Clips are configured with pose segments. The clip's fade-in and fade-out ticks form a global
 * envelope, and each pose segment can choose an alternate timer.
 */
@SuppressWarnings("unused")
public final class AnimPipeline<E extends Entity> {

    /**
     * Per-frame animation context. Contains vanilla-compatible fields plus the current partial tick.
     *
     * <p>{@code limbSwing} and {@code limbSwingAmount} are vanilla movement fields derived from the
     * entity's walk cycle and horizontal speed.
     */
    public record Context(
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch,
            float partialTick
    ) {
        /**
         * Convenience constructor that defaults {@code partialTick} to the current Minecraft partial tick.
         */
        public Context(
                float limbSwing,
                float limbSwingAmount,
                float ageInTicks,
                float netHeadYaw,
                float headPitch
        ) {
            // partialTick is read from the client when the context is built, not when the pipeline
            // evaluates it.
            this(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, AquamiraeClient.partialTicks());
        }
    }

    /**
     * Animation timer reference used by ambient layers and clip poses.
     */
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

        /**
         * Reads the corresponding value from the provided context.
         */
        public float get(Context context) {
            // The getter returns a boxed Float that is unboxed here on every read.
            return this.getter.apply(context);
        }
    }

    /**
     * Computes a weight for ambient layers from the current context.
     */
    @FunctionalInterface
    public interface WeightFn {
        float get(Context ctx);
    }

    /**
     * Ambient layers can overwrite the part's rotation and scale, add to them, or blend them channel by channel.
     */
    public enum Mode {
        DEFINE,
        ADD,
        BLEND
    }

    private final List<ModelPart> resetParts = new ArrayList<>();
    private final List<AmbientLayer> ambientLayers = new ArrayList<>();
    private final List<ClipLayer<E>> clipLayers = new ArrayList<>();

    /**
     * Parts in this list get zero rotation and unit scale at the start of every evaluation pass.
     */
    public AnimPipeline<E> resetParts(ModelPart... parts) {
        resetParts.addAll(Arrays.asList(parts));
        return this;
    }

    /**
     * Registers an ambient loop layer and returns its builder for configuring affected parts.
     *
     * <p>The pipeline evaluates the layer by reading {@code timer}, calculating each configured
     * channel independently (rotations in radians), and applying the result through {@code weight}
     * and {@code mode}.
     */
    public AmbientBuilder ambient(ContextVar timer, float speed, WeightFn weight, Mode mode) {
        final var layer = new AmbientLayer(timer, speed, weight, mode);
        this.ambientLayers.add(layer);
        return new AmbientBuilder(layer);
    }

    /**
     * Adds an idle ambient layer.
     *
     * <p>Its weight is computed from {@link Mod#idle(float)} and drives {@link #ambient} with
     * {@link ContextVar#AGE_IN_TICKS} and {@link Mode#DEFINE}.
     */
    public AmbientBuilder ambientIdle(float speed, float gain) {
        return ambient(ContextVar.AGE_IN_TICKS, speed, Mod.idle(gain), Mode.DEFINE);
    }

    /**
     * Adds a walking ambient layer.
     *
     * <p>Its weight is computed from {@link Mod#walk(float)} and drives {@link #ambient} with
     * {@link ContextVar#LIMB_SWING} and {@link Mode#ADD}.
     */
    public AmbientBuilder ambientWalk(float speed, float gain) {
        return ambient(ContextVar.LIMB_SWING, speed, Mod.walk(gain), Mode.ADD);
    }

    /**
     * Registers a clip layer sampled from the entity's current animation state.
     *
     * <p>{@code in} and {@code out} define a global fade envelope over the clip timeline, eased with
     * {@code fadeInEase} and {@code fadeOutEase}. Pose segments define the transitions inside that
     * timeline, each with its own easing.
     */
    public ClipBuilder clip(Function<E, AnimState> state, int in, int out, Ease fadeInEase, Ease fadeOutEase) {
        final var layer = new ClipLayer<>(state, in, out, fadeInEase, fadeOutEase);
        this.clipLayers.add(layer);
        return new ClipBuilder(layer);
    }

    /**
     * Runs one animation pass over all configured parts.
     */
    public void evaluate(E entity, Context ctx) {
        // Resets run first so that ADD ambient layers and clip lerps start each frame from a known
        // pose instead of accumulating across frames.
        for (var part : this.resetParts) {
            part.setRotation(0F, 0F, 0F);
            part.xScale = part.yScale = part.zScale = 1F;
        }
        // The order is fixed: ambient layers in the order they were registered, then clip layers,
        // so each later layer sees the results of the earlier ones.
        for (var layer : this.ambientLayers) layer.evaluate(ctx);
        for (var layer : this.clipLayers) layer.evaluate(entity, ctx);
    }

    private static final class AmbientLayer {
        private final ContextVar timerVar;
        private final float speed;
        private final WeightFn weightFn;
        private final Mode mode;
        private final List<ModelPart> parts = new ArrayList<>();
        private final List<AmbientKeyframe> kfs = new ArrayList<>();

        AmbientLayer(ContextVar timerVar, float speed, WeightFn weightFn, Mode mode) {
            this.timerVar = timerVar;
            this.speed = speed;
            this.weightFn = weightFn;
            this.mode = mode;
        }

        void evaluate(Context ctx) {
            final var weight = this.weightFn.get(ctx);
            // A non-positive weight skips the layer entirely, even in DEFINE mode, so an idle
            // layer with zero weight does not overwrite values from earlier layers.
            if (weight <= 0f) return;
            final var timer = this.timerVar.get(ctx);
            for (var i = 0; i < this.parts.size(); i++) {
                // parts and kfs are filled in pairs by AmbientBuilder.keyframe, so the same index
                // refers to a part and its keyframe.
                apply(this.parts.get(i), this.kfs.get(i), timer, weight);
            }
        }

        private void apply(ModelPart part, AmbientKeyframe k, float timer, float weight) {
            // X and Y negate swing and base while Z does not, so positive X and Y values in a
            // keyframe rotate opposite to the raw model axes.
            part.xRot = computeRot(this.mode, part.xRot, -k.xSwing, -k.xBase, k.xSpeed, k.xOffset, timer, this.speed, weight);
            part.yRot = computeRot(this.mode, part.yRot, -k.ySwing, -k.yBase, k.ySpeed, k.yOffset, timer, this.speed, weight);
            part.zRot = computeRot(this.mode, part.zRot, k.zSwing, k.zBase, k.zSpeed, k.zOffset, timer, this.speed, weight);
            // Scale is written only when a keyframe set it. Otherwise the part keeps its scale
            // from the reset or from earlier layers.
            if (k.hasScale) {
                part.xScale = computeScale(this.mode, part.xScale, k.xScaleSwing, k.xScaleBase, k.xScaleSpeed, k.xScaleOffset, timer, this.speed, weight);
                part.yScale = computeScale(this.mode, part.yScale, k.yScaleSwing, k.yScaleBase, k.yScaleSpeed, k.yScaleOffset, timer, this.speed, weight);
                part.zScale = computeScale(this.mode, part.zScale, k.zScaleSwing, k.zScaleBase, k.zScaleSpeed, k.zScaleOffset, timer, this.speed, weight);
            }
        }

        private static float computeRot(
                Mode mode,
                float old, float swing, float base,
                float axisSpeed, float offset,
                float timer, float speed, float weight
        ) {
            // Swing and base are given in degrees and converted here. The offset is a fraction of
            // a full cycle, since 6.2832 is about 2π, so offset=0.25 shifts the phase by a quarter
            // turn.
            final float rad = (float) Math.toRadians(
                    swing * weight * Math.cos(timer * speed * axisSpeed + offset * 6.2832F) + base * weight
            );
            return switch (mode) {
                case DEFINE -> rad;
                case ADD -> old + rad;
                // BLEND keeps (1 - weight) of the previous value and adds the already weighted new
                // value. At weight=1 it behaves like DEFINE, and at weight=0.5 it averages the
                // two.
                case BLEND -> old * (1f - weight) + rad;
            };
        }

        private static float computeScale(
                Mode mode,
                float old, float swing, float base,
                float axisSpeed, float offset,
                float timer, float speed, float weight
        ) {
            // This is the same formula as the rotation channel but without the degree conversion.
            // In DEFINE mode the rest of the weight is made up with 1, so the default base of 1 and
            // swing of 0 give a scale of 1 at any weight.
            final float val = swing * weight * (float) Math.cos(timer * speed * axisSpeed + offset * 6.2832F) + base * weight;
            return switch (mode) {
                case DEFINE -> val + (1f - weight);
                // ADD adds only the weighted change from a scale of 1, so an axis left at its
                // default base of 1 keeps its scale.
                case ADD -> old + val - weight;
                case BLEND -> old * (1f - weight) + val;
            };
        }
    }

    /**
     * Three-axis rotation and optional scale for ambient layers.
     *
     * <p>A rotation channel computes
     * {@code toRadians(swing * weight * cos(timer * speed * axisSpeed + offset * 6.2832) + base * weight)}.
     * When applied, the X and Y channels negate {@code swing} and {@code base}. Z rotation does not.
     */
    public static final class AmbientKeyframe {
        /**
         * The per-axis speed defaults to 1, so the layer speed alone sets the frequency unless an
         * axis overrides it.
         */
        float xSwing, xBase, xSpeed = 1f, xOffset;
        float ySwing, yBase, ySpeed = 1f, yOffset;
        float zSwing, zBase, zSpeed = 1f, zOffset;
        boolean hasScale;
        /**
         * The scale base defaults to 1 and only matters once hasScale is set by one of the scale
         * setters.
         */
        float xScaleSwing, xScaleBase = 1f, xScaleSpeed = 1f, xScaleOffset;
        float yScaleSwing, yScaleBase = 1f, yScaleSpeed = 1f, yScaleOffset;
        float zScaleSwing, zScaleBase = 1f, zScaleSpeed = 1f, zScaleOffset;

        public AmbientKeyframe rotation(float xSwing, float xBase, float ySwing, float yBase, float zSwing, float zBase) {
            return rotation(xSwing, xBase, ySwing, yBase, zSwing, zBase, 1f, 0f);
        }

        public AmbientKeyframe rotation(float xSwing, float xBase, float ySwing, float yBase, float zSwing, float zBase, float offset) {
            return rotation(xSwing, xBase, ySwing, yBase, zSwing, zBase, 1f, offset);
        }

        public AmbientKeyframe rotation(float xSwing, float xBase, float ySwing, float yBase, float zSwing, float zBase, float speed, float offset) {
            // The shared speed and offset are applied to all three axes, so the axes move in
            // phase.
            return xRot(xSwing, xBase, speed, offset).yRot(ySwing, yBase, speed, offset).zRot(zSwing, zBase, speed, offset);
        }

        /**
         * Sets the X-rotation of the model part on this axis.
         *
         * @param base the "home" or central position
         */
        public AmbientKeyframe xRot(float base) {
            this.xSwing = 0f;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = 0f;
            return this;
        }

        /**
         * Sets the X-rotation of the model part on this axis.
         *
         * @param swing the displacement range from the base position
         * @param base  the "home" or central position
         */
        public AmbientKeyframe xRot(float swing, float base) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = 0f;
            return this;
        }

        /**
         * Sets the X-rotation of the model part on this axis.
         *
         * @param swing  the displacement range from the base position
         * @param base   the "home" or central position
         * @param offset per-channel phase offset
         */
        public AmbientKeyframe xRot(float swing, float base, float offset) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = offset;
            return this;
        }

        /**
         * Sets the X-rotation of the model part on this axis.
         *
         * @param swing  the displacement range from the base position
         * @param base   the "home" or central position
         * @param speed  per-channel speed multiplier relative to the layer speed
         * @param offset per-channel phase offset
         */
        public AmbientKeyframe xRot(float swing, float base, float speed, float offset) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = speed;
            this.xOffset = offset;
            return this;
        }

        /**
         * Sets the Y-rotation of the model part on this axis.
         *
         * @param base the "home" or central position
         */
        public AmbientKeyframe yRot(float base) {
            this.ySwing = 0f;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = 0f;
            return this;
        }

        /**
         * Sets the Y-rotation of the model part on this axis.
         *
         * @param swing the displacement range from the base position
         * @param base  the "home" or central position
         */
        public AmbientKeyframe yRot(float swing, float base) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = 0f;
            return this;
        }

        /**
         * Sets the Y-rotation of the model part on this axis.
         *
         * @param swing  the displacement range from the base position
         * @param base   the "home" or central position
         * @param offset per-channel phase offset
         */
        public AmbientKeyframe yRot(float swing, float base, float offset) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = offset;
            return this;
        }

        /**
         * Sets the Y-rotation of the model part on this axis.
         *
         * @param swing  the displacement range from the base position
         * @param base   the "home" or central position
         * @param speed  per-channel speed multiplier relative to the layer speed
         * @param offset per-channel phase offset
         */
        public AmbientKeyframe yRot(float swing, float base, float speed, float offset) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = speed;
            this.yOffset = offset;
            return this;
        }

        /**
         * Sets the Z-rotation of the model part on this axis.
         *
         * @param base the "home" or central position
         */
        public AmbientKeyframe zRot(float base) {
            this.zSwing = 0f;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = 0f;
            return this;
        }

        /**
         * Sets the Z-rotation of the model part on this axis.
         *
         * @param swing the displacement range from the base position
         * @param base  the "home" or central position
         */
        public AmbientKeyframe zRot(float swing, float base) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = 0f;
            return this;
        }

        /**
         * Sets the Z-rotation of the model part on this axis.
         *
         * @param swing  the displacement range from the base position
         * @param base   the "home" or central position
         * @param offset per-channel phase offset
         */
        public AmbientKeyframe zRot(float swing, float base, float offset) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = offset;
            return this;
        }

        /**
         * Sets the Z-rotation of the model part on this axis.
         *
         * @param swing  the displacement range from the base position
         * @param base   the "home" or central position
         * @param speed  per-channel speed multiplier relative to the layer speed
         * @param offset per-channel phase offset
         */
        public AmbientKeyframe zRot(float swing, float base, float speed, float offset) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = speed;
            this.zOffset = offset;
            return this;
        }

        /**
         * Sets the uniform scale of the model part on all three axes.
         */
        public AmbientKeyframe scale(float base) {
            // Only the scale bases are set here, and the scale swings stay 0, so the result is a
            // constant scale scaled by the layer weight.
            this.hasScale = true;
            this.xScaleBase = this.yScaleBase = this.zScaleBase = base;
            return this;
        }

        /**
         * Sets the scale of the model part on all three axes.
         */
        public AmbientKeyframe scale(float x, float y, float z) {
            this.hasScale = true;
            this.xScaleBase = x;
            this.yScaleBase = y;
            this.zScaleBase = z;
            return this;
        }

        /**
         * Sets the base X-scale of the model part.
         *
         * @param base the "home" or central position
         */
        public AmbientKeyframe xScale(float base) {
            this.hasScale = true;
            this.xScaleBase = base;
            return this;
        }

        /**
         * Sets the base Y-scale of the model part.
         *
         * @param base the "home" or central position
         */
        public AmbientKeyframe yScale(float base) {
            this.hasScale = true;
            this.yScaleBase = base;
            return this;
        }

        /**
         * Sets the base Z-scale of the model part.
         *
         * @param base the "home" or central position
         */
        public AmbientKeyframe zScale(float base) {
            this.hasScale = true;
            this.zScaleBase = base;
            return this;
        }
    }

    /**
     * Common {@link WeightFn} factories.
     * <ul>
     *   <li>{@link Mod#idle(float)} - active when limb swing amount is low</li>
     *   <li>{@link Mod#walk(float)} - active proportionally to limb swing amount</li>
     * </ul>
     */
    public static final class Mod {

        /**
         * Always-on weight function equal to {@code 1.0F}.
         */
        public static final WeightFn ALWAYS = ctx -> 1f;

        /**
         * Weight is active (1.0F) when the limb swing amount is 0, fades to 0 as it increases.
         */
        public static WeightFn idle(float sensitivity) {
            // This is clamped at 0, so with sensitivity=4 the weight reaches 0 once
            // limbSwingAmount is 0.25 or more.
            return ctx -> Math.max(0f, 1f - ctx.limbSwingAmount() * sensitivity);
        }

        /**
         * Weight fades in from 0 as limb swing amount goes up.
         */
        public static WeightFn walk(float sensitivity) {
            // This is capped at 1, so with sensitivity=4 the weight saturates once limbSwingAmount
            // reaches 0.25.
            return ctx -> Math.min(1f, ctx.limbSwingAmount() * sensitivity);
        }
    }

    private static final class ClipLayer<E extends Entity> {
        private final Function<E, AnimState> stateExtractor;
        private final int fadeInTicks;
        private final int fadeOutTicks;
        private final Ease fadeIn;
        private final Ease fadeOut;

        private final List<PoseEntry> poses = new ArrayList<>();

        ClipLayer(
                Function<E, AnimState> stateExtractor,
                int fadeInTicks, int fadeOutTicks,
                Ease fadeIn, Ease fadeOut
        ) {
            this.stateExtractor = stateExtractor;
            this.fadeInTicks = fadeInTicks;
            this.fadeOutTicks = fadeOutTicks;
            this.fadeIn = fadeIn;
            this.fadeOut = fadeOut;
        }

        void evaluate(E entity, Context ctx) {
            final var state = this.stateExtractor.apply(entity);
            // A clip contributes nothing while its state is not playing, so parts keep whatever
            // the resets and ambient layers produced.
            if (!state.isPlaying()) return;

            final var tick = state.getTick();
            final var duration = state.getDuration();
            final var pt = ctx.partialTick();
            final var gw = this.globalWeight(tick, duration, pt);

            PoseEntry fromEntry = null;
            // Poses are visited in insertion order, and the last pose whose window does not
            // contain the tick becomes the "from" pose. So segments should be added in ascending
            // start order for the from/to handoff to follow the timeline.
            for (final var entry : this.poses) {
                if (tick < entry.start || tick >= entry.end) {
                    fromEntry = entry;
                    continue;
                }
                // The previous segment is reapplied at its fully eased end value, scaled by the
                // envelope, before the current segment blends over it. This keeps a part from
                // snapping back to its reset pose at a segment boundary. It only happens for a
                // segment that is active on this tick.
                if (fromEntry != null) {
                    final var fd = fromEntry.ease.apply(1F);
                    final var fw = Math.clamp(fd, 0F, 1F) * gw;
                    applyPose(fromEntry, fw, ctx);
                }
                // This is local progress through the active segment, including the partial tick.
                // For example, with start=10, end=20, tick=14 and pt=0.5, lp is 4.5/10 = 0.45. If
                // start equals end, the tick can never fall inside the window, so the division is
                // never reached.
                final float lp = (tick - entry.start + pt) / (float) (entry.end - entry.start);
                final var ld = entry.ease.apply(lp);
                // The eased value is clamped before weighting, so overshooting eases such as back
                // or elastic cannot push the blend factor past the target or below the current
                // value.
                final var fw = Math.clamp(ld, 0F, 1F) * gw;
                applyPose(entry, fw, ctx);
                fromEntry = entry;
            }
        }

        private float globalWeight(int tick, int duration, float pt) {
            // The envelope has three phases: ease in over the first fadeInTicks, hold at 1, then
            // ease out over the last fadeOutTicks. For example, with in=5, out=5 and duration=40,
            // tick 37 with pt=0 gives 1 - fadeOut(2/5).
            if (tick < this.fadeInTicks) {
                return point(tick, this.fadeInTicks, this.fadeIn, pt);
            } else if (tick < duration - this.fadeOutTicks) {
                return 1f;
            } else {
                // The out phase counts from where the fade-out starts, so point() receives
                // 0..fadeOutTicks and the weight falls from 1 toward 0 as the clip ends.
                return 1f - point(tick - (duration - this.fadeOutTicks), this.fadeOutTicks, this.fadeOut, pt);
            }
        }

        private static float point(int tick, int dur, Ease fn, float pt) {
            // A zero-length fade yields full weight, which avoids dividing by zero and makes the
            // clip snap in or out.
            return dur == 0 ? 1F : fn.apply((tick + pt) / dur);
        }

        private static void applyPose(PoseEntry entry, float weight, Context ctx) {
            final float timer = entry.timerVar.get(ctx);
            final float speed = entry.speed;

            for (var i = 0; i < entry.parts.size(); i++) {
                final var child = entry.parts.get(i);
                final var pose = entry.builders.get(i);

                // This is a lerp from the part's current value toward the pose value by the
                // weight, so later segments and later clip layers override earlier ones in
                // proportion to their weight. X and Y negate base and swing, as ambient layers do,
                // but Z does not.
                child.xRot += (evalRot(-pose.xBase, -pose.xSwing, pose.xSpeed, pose.xOffset, timer, speed) - child.xRot) * weight;
                child.yRot += (evalRot(-pose.yBase, -pose.ySwing, pose.ySpeed, pose.yOffset, timer, speed) - child.yRot) * weight;
                child.zRot += (evalRot(pose.zBase, pose.zSwing, pose.zSpeed, pose.zOffset, timer, speed) - child.zRot) * weight;

                // Scale is always blended, even for poses that never set a scale. The builder's
                // defaults then pull the part toward those values whenever the weight is above
                // zero.
                child.xScale += (evalScale(pose.xScaleBase, pose.xScaleSwing, pose.xScaleSpeed, pose.xScaleOffset, timer, speed) - child.xScale) * weight;
                child.yScale += (evalScale(pose.yScaleBase, pose.yScaleSwing, pose.yScaleSpeed, pose.yScaleOffset, timer, speed) - child.yScale) * weight;
                child.zScale += (evalScale(pose.zScaleBase, pose.zScaleSwing, pose.zScaleSpeed, pose.zScaleOffset, timer, speed) - child.zScale) * weight;
            }
        }

        private static float evalRot(float base, float swing, float lsp, float off, float timer, float speed) {
            final var d = swing * Math.cos(timer * speed * lsp + off * 6.2832F) + base;
            // degrees to radians with a float-precision factor
            return (float) (d * 0.017453292F);
        }

        private static float evalScale(float base, float swing, float lsp, float off, float timer, float speed) {
            return swing * (float) Math.cos(timer * speed * lsp + off * 6.2832F) + base;
        }
    }

    private static final class PoseEntry {
        final int start;
        final int end;
        final Ease ease;
        final ContextVar timerVar;
        final float speed;

        final List<ModelPart> parts = new ArrayList<>();
        final List<AnimPose.Builder> builders = new ArrayList<>();

        PoseEntry(int start, int end, Ease ease, ContextVar timerVar, float speed) {
            this.start = start;
            this.end = end;
            this.ease = ease;
            this.timerVar = timerVar;
            this.speed = speed;
        }
    }

    public final class AmbientBuilder {
        private final AmbientLayer layer;

        private AmbientBuilder(AmbientLayer layer) {
            this.layer = layer;
        }

        /**
         * The configurator runs before the pair is stored, so a keyframe is fully set up before
         * any evaluation can see it.
         */
        public AmbientBuilder keyframe(ModelPart part, Consumer<AmbientKeyframe> configurator) {
            final var kf = new AmbientKeyframe();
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

        /**
         * Adds a pose segment between {@code [start, end)} and configures its target pose.
         *
         * <p>{@code timerVar} and {@code speed} are overrides specific to this segment, allowing a clip to
         * sample a different timer from the ambient base animation.
         */
        public PoseSegmentBuilder pose(int start, int end, Ease ease, ContextVar timerVar, float speed) {
            final var entry = new PoseEntry(start, end, ease, timerVar, speed);
            this.layer.poses.add(entry);
            return new PoseSegmentBuilder(this, entry);
        }

        /**
         * Adds a pose segment between {@code [start, end)} and configures its target pose.
         * Equivalent to {@link #pose(int, int, Ease, ContextVar, float)} with {@code AGE_IN_TICKS} and {@code 0F} speed.
         */
        public PoseSegmentBuilder pose(int start, int end, Ease ease) {
            // A speed of 0 freezes the cosine at cos(offset * 2π), so these poses are static
            // unless swing is combined with an offset.
            return pose(start, end, ease, ContextVar.AGE_IN_TICKS, 0F);
        }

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
         * Parts and builders are appended together, and applyPose relies on their indices
         * matching.
         */
        public PoseSegmentBuilder keyframe(ModelPart part, Consumer<AnimPose.Builder> configurator) {
            final var pose = new AnimPose.Builder();
            configurator.accept(pose);
            this.entry.parts.add(part);
            this.entry.builders.add(pose);
            return this;
        }

        public ClipBuilder end() {
            return this.parent;
        }
    }
}
