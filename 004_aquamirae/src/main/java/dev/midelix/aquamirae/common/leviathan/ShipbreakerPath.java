package dev.midelix.aquamirae.common.leviathan;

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

/**
 * Data-driven path for the Leviathan (Shipbreaker) event.
 * <p>
 * This record provides a {@link Codec} and a {@link RegistryFileCodec} to allow
 * loading the path from data files.
 * </p>
 * <p>
 * The path consists of a list of <b>control points</b>.
 * <ul>
 *   <li>{@link #hScale}: Horizontal scale factor applied to the X and Z coordinates.</li>
 *   <li>{@link #vScale}: Vertical scale factor applied to the Y coordinate (offset above sea level).</li>
 * </ul>
 * </p>
 */
public record ShipbreakerPath(float hScale, float vScale, List<Vec3> points) {

    // -------------------------------------------------------------------------
    // Serialisation codecs
    // -------------------------------------------------------------------------

    /**
     * Direct codec for a single path definition.
     */
    public static final Codec<ShipbreakerPath> DIRECT_CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    // 1. Scale parameters
                    Codec.FLOAT.fieldOf("h_scale").forGetter(ShipbreakerPath::hScale),
                    Codec.FLOAT.fieldOf("v_scale").forGetter(ShipbreakerPath::vScale),

                    // 2. The points as a simple list of [x, y, z] arrays
                    Vec3.f_231074_.listOf().fieldOf("points").forGetter(ShipbreakerPath::points)
            ).apply(instance, ShipbreakerPath::new));

    /**
     * Registry file codec: either a registry reference or an inline definition.
     */
    public static final Codec<Holder<ShipbreakerPath>> CODEC =
            RegistryFileCodec.m_135589_(
                    AquamiraeRegistries.Key.SHIPBREAKER_PATH,
                    DIRECT_CODEC
            );

    /**
     * Key of the default path.
     */
    public static final ResourceKey<ShipbreakerPath> DEFAULT = ResourceKey.m_135785_(
            AquamiraeRegistries.Key.SHIPBREAKER_PATH,
            Aquamirae.id("default")
    );

    /**
     * Returns a new list with one point per data point; an empty points list yields an empty list.
     */
    public List<Vec3> resolve(ServerLevel level, Vec3 origin) {
        // Rotate the path by a random angle, scale it and offset it to the origin at sea level
        var ctrl = new ArrayList<Vec3>();
        // One random angle is drawn per call and shared by every point, so the shape is rotated as
        // a whole about the data origin.
        var angle = level.f_46441_.m_188500_() * Math.PI * 2;
        var sin = Math.sin(angle);
        var cos = Math.cos(angle);
        for (var point : this.points) {
            // Rotation in the XZ plane only, leaving Y untouched; for example, (1, y, 0) at 90°
            // becomes (0, y, 1).
            final var rotated = new Vec3(
                    point.f_82479_ * cos - point.f_82481_ * sin,
                    point.f_82480_,
                    point.f_82479_ * sin + point.f_82481_ * cos);
            // X and Z share hScale, so rotating before scaling gives the same result; data Y is
            // scaled first and then offset by level.m_5736_(), and origin's Y is not used.
            ctrl.add(rotated
                    .m_82542_(this.hScale, this.vScale, this.hScale)
                    .m_82520_(origin.f_82479_, level.m_5736_(), origin.f_82481_));
        }
        return ctrl;
    }
}
