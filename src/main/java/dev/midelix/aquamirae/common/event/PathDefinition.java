/*
 * Holds a path shape made of control points with horizontal and vertical scales, decoded from
 * h_scale, v_scale and points, or referenced through CODEC as a SHIPBREAKER_PATH registry entry.
 * resolve places the points around a player with a fresh random yaw on each call, so one
 * definition lands differently each time.
 */
package dev.midelix.aquamirae.common.event;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5381;
import net.minecraft.class_6880;

public record PathDefinition(
        float hScale,
        float vScale,
        List<class_243> points
) {

    public static final Codec<PathDefinition> DIRECT_CODEC = RecordCodecBuilder
            .create(codec -> codec.group(
                    Codec.FLOAT.fieldOf("h_scale").forGetter(PathDefinition::hScale),
                    Codec.FLOAT.fieldOf("v_scale").forGetter(PathDefinition::vScale),
                    class_243.field_38277.listOf().fieldOf("points").forGetter(PathDefinition::points)
            ).apply(codec, PathDefinition::new));
    public static final Codec<class_6880<PathDefinition>> CODEC = class_5381.method_29749(AquamiraeRegistries.Key.SHIPBREAKER_PATH, DIRECT_CODEC);
    public static final class_5321<PathDefinition> DEFAULT = class_5321.method_29179(AquamiraeRegistries.Key.SHIPBREAKER_PATH, Aquamirae.id("default"));

    public List<class_243> resolve(class_3218 level, class_243 playerPos) {
        final List<class_243> abstractWorldSpace = new ArrayList<>();
        final double angle = level.field_9229.method_43058() * Math.PI * 2;
        final double sin = Math.sin(angle);
        final double cos = Math.cos(angle);
        for (final var point : points) {
            // Rotates about the vertical axis and leaves y alone. At an angle of π/2, the point
            // (1, 0, 0) becomes (0, 0, 1).
            final class_243 rotated = new class_243(point.field_1352 * cos - point.field_1350 * sin, point.field_1351, point.field_1352 * sin + point.field_1350 * cos);
            // Scaling follows rotation and the offset comes last. Example at angle 0 with hScale
            // 3, vScale 2 and player x, z of 10, 20: the point (2, 1, 0) becomes (16, 2 +
            // level.method_8615(), 20).
            abstractWorldSpace.add(rotated.method_18805(hScale, vScale, hScale)
                    .method_1031(playerPos.field_1352, level.method_8615(), playerPos.field_1350));
        }
        return abstractWorldSpace;
    }
}
