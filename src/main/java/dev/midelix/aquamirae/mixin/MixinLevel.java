/*
 * Alters Level in three ways. On construction it rewrites the climate settings of the
 * deepFrozenOcean registry entry. getEntities(Entity, AABB, Predicate) also collects the sub parts
 * of each MultipartEntity it finds. In THE_MAELSTROM_TYPE levels, getRainLevel returns a value
 * driven by day time. The static helpers treat times as points on a 24000-tick cycle, so a window
 * may wrap past 0.
 */
package dev.midelix.aquamirae.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import dev.midelix.aquamirae.api.common.entity.MultipartEntity;
import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings({"DataFlowIssue", "unused", "OptionalUsedAsFieldOrParameterType"})
@Mixin(Level.class)
public abstract class MixinLevel {

    @Inject(method = "<init>", at = @At("RETURN"))
    private void aquamirae$onInit(
            WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess,
            Holder<DimensionType> dimensionTypeRegistration, Supplier<ProfilerFiller> profiler,
            boolean isClientSide, boolean isDebug, long biomeZoomSeed, int maxChainedNeighborUpdates,
            CallbackInfo ci
    ) {
        // The shared registry entry is changed again for every Level built, client or server. The
        // first and last settings are kept and the middle ones are forced to -1f and
        // TemperatureModifier.NONE, so each repeat gives the same result.
        final var deepFrozenOcean = registryAccess
                .m_175515_(Registries.f_256952_)
                .m_123013_(Biomes.f_48172_);
        deepFrozenOcean.f_47437_ = new Biome.ClimateSettings(
                deepFrozenOcean.f_47437_.f_263819_(),
                -1f,
                Biome.TemperatureModifier.NONE,
                deepFrozenOcean.f_47437_.f_47683_()
        );
    }

    @WrapOperation(
            method = "getEntities(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/phys/AABB;Ljava/util/function/Predicate;)Ljava/util/List;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/entity/LevelEntityGetter;get(Lnet/minecraft/world/phys/AABB;Ljava/util/function/Consumer;)V"))
    private static <T extends Entity> void injectMultipartEntities(
            LevelEntityGetter<T> instance, AABB aabb, Consumer<T> consumer, Operation<Void> original,
            @Local(argsOnly = true) Entity entity, @Local(argsOnly = true) Predicate<Entity> predicate,
            @Local List<Entity> list
    ) {
        // The original consumer sees each entity before any of its sub parts are added to the
        // list.
        original.call(
                instance, aabb, (Consumer<Entity>) target -> {
                    consumer.accept((T) target);
                    // Sub parts are tested only against predicate, not against aabb. They are
                    // skipped when the found entity is the excluded entity argument.
                    if (target == entity || !(target instanceof MultipartEntity multipartEntity)) return;
                    for (final var subPart : multipartEntity.getSubParts()) {
                        if (!predicate.test(subPart)) continue;
                        list.add(subPart);
                    }
                });
    }

    @Inject(method = "getRainLevel", at = @At("HEAD"), cancellable = true)
    private void modifyRainLevel(float delta, CallbackInfoReturnable<Float> cir) {
        final var self = (Level) (Object) this;

        if (!self.m_204156_().m_203565_(AquamiraeRegion.THE_MAELSTROM_TYPE)) return;

        // When the check against THE_MAELSTROM_TYPE fails, vanilla getRainLevel runs. Otherwise
        // day time is reduced to one 24000-tick cycle, and time is derived from delta and the pair
        // current - 1, current.
        long current = self.m_46468_() % 24000L;
        float time = Mth.m_14179_(delta, current - 1, current);

        // With these values the level ramps up from 22500 to 23000 and stays at 1 across the wrap
        // to 0 until 13000. It then ramps down until 13500 and is 0 from 13500 to 22500.
        int snowStart = 23000;
        int snowEnd = 13000;
        int transition = 500;

        cir.setReturnValue(aquamirae$rainLevelByWindow(time, snowStart, snowEnd, transition));
    }

    @Unique
    private static float aquamirae$rainLevelByWindow(float time, float start, float end, float fade) {
        // Adding 24000 before the modulo keeps beforeStart non-negative when start is below fade,
        // e.g. start 200 with fade 500 gives 23700.
        final float beforeStart = (start - fade + 24000f) % 24000f;
        final float afterEnd = (end + fade) % 24000f;
        // Fade windows are checked before the full window. With the Maelstrom values, time 22750
        // gives 250 / 500 = 0.5, and time 13250 gives 1 − 250 / 500 = 0.5.
        if (isBetween(time, beforeStart, start)) return distance(beforeStart, time) / fade;
        if (isBetween(time, end, afterEnd)) return 1f - distance(end, time) / fade;
        if (isBetween(time, start, end)) return 1f;
        return 0f;
    }

    @Unique
    private static boolean isBetween(float value, float start, float end) {
        // Windows are half-open. When start exceeds end the window wraps past 0, so 23000..13000
        // holds 23500 and 100 but not 13000.
        return start <= end
                ? value >= start && value < end
                : value >= start || value < end;
    }

    @Unique
    private static float distance(float from, float to) {
        // Forward distance on the cycle: from 23500 to 100 is (100 − 23500 + 24000) % 24000 = 600.
        return (to - from + 24000f) % 24000f;
    }
}
