/*
 * A data-driven path shape, made of horizontal and vertical scales plus a list of control points,
 * decoded by DIRECT_CODEC or referenced through the registry-aware CODEC. resolve turns the stored
 * points into world positions around an origin. It applies one angle drawn per call to rotate
 * every point about the vertical axis, then scales and translates each point.
 */
package dev.midelix.aquamirae.common.event;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public record PathDefinition(float hScale, float vScale, List<Vec3> points) {

    public static final Codec<Holder<PathDefinition>> CODEC;

    public List<Vec3> resolve(ServerLevel level, Vec3 origin) {
        final var result = new ArrayList<Vec3>();
        // theta is drawn once per call so every point shares one rotation; a source value in [0,1)
        // times 2π spans a full turn.
        final var theta = level.f_46441_.m_188500_() * Math.PI * 2;
        final var cos = Math.cos(theta);
        final var sin = Math.sin(theta);
        for (final var point : points) {
            // This rotates about the vertical axis, turning x and z by theta and keeping y; for
            // example, theta = π/2 maps (1, 5, 0) to about (0, 5, 1).
            final var rotated = new Vec3(
                    point.f_82479_ * cos - point.f_82481_ * sin,
                    point.f_82480_,
                    point.f_82479_ * sin + point.f_82481_ * cos);
            // Scaling after rotation lets hScale act equally on both horizontal axes; the height
            // offset comes from level.m_5736_(), so origin's own y is ignored.
            result.add(rotated.m_82542_(hScale, vScale, hScale)
                    .m_82520_(origin.f_82479_, level.m_5736_(), origin.f_82481_));
        }
        return result;
    }

    public static final Codec<PathDefinition> DIRECT_CODEC =
            RecordCodecBuilder.create(codec -> codec.group(
                    Codec.FLOAT.fieldOf("h_scale")
                            .forGetter(PathDefinition::hScale),
                    Codec.FLOAT.fieldOf("v_scale")
                            .forGetter(PathDefinition::vScale),
                    Vec3.f_231074_.listOf().fieldOf("points")
                            .forGetter(PathDefinition::points)
            ).apply(codec, PathDefinition::new));

    public static final ResourceKey<PathDefinition> DEFAULT =
            ResourceKey.m_135785_(AquamiraeRegistries.Key.SHIPBREAKER_PATH,
                    Aquamirae.id("default"));

    static {
        // Static initializers run in textual order, so this block sees DIRECT_CODEC already built;
        // moving it above that field would pass null.
        CODEC = RegistryFileCodec.m_135589_(
                AquamiraeRegistries.Key.SHIPBREAKER_PATH, DIRECT_CODEC);
    }
}
