/*
 * Runs one server-side Leviathan pass along a path built around a player's position. Each tick
 * call moves a fractional head index forward by a fixed speed and marks the event finished once
 * the head passes the last point; after that, tick does nothing. On every second call the head
 * kills living entities and, if the griefing config allows, breaks blocks within a sphere. Points
 * sampled along the body behind the head push entities outward, and players near the head get the
 * encounter trigger. The client adds the same speed, so its body keeps pace without per-tick
 * syncs.
 */
package dev.midelix.aquamirae.common.leviathan;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeCriteriaTriggers;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Manages a single Leviathan emergence event on the server side.
 * Tracks the head position along the path, handles physics interaction
 * with entities and blocks, and triggers advancements.
 */
public final class LeviathanEvent {

    /**
     * Key of the damage type used for head kills.
     */
    public static final ResourceKey<DamageType> SHIPBREAKER = ResourceKey.m_135785_(
            Registries.f_268580_, Aquamirae.id("shipbreaker"));

    public static final TagKey<DamageType> IS_SHIPBREAKER = TagKey.m_203882_(
            Registries.f_268580_, Aquamirae.id("is_shipbreaker"));

    /**
     * Added to the path index on each tick; the client state adds the same value on each client
     * tick.
     */
    public static final double SPEED_BLOCKS_PER_TICK = 0.6;

    /**
     * Also used as the block-breaking radius around the head.
     */
    public static final double HEAD_KILL_RADIUS  = 11.0;

    public static final double BODY_PUSH_RADIUS  = 11.0;
    public static final double PUSH_FORCE        = 1.4;

    /**
     * Step between sampled body points when pushing entities.
     */
    private static final int BODY_CHECK_INTERVAL = 3;
    private static final int PHYSICS_TICK_INTERVAL = 2;

    private final ServerLevel level;
    private final LeviathanPath path;
    private double headIndex = 0.0;
    private int ticksSinceLastPhysics = 0;
    private boolean finished = false;

    private LeviathanEvent(ServerLevel level, LeviathanPath path) {
        this.level = level;
        this.path  = path;
    }

    /**
     * The only way to create an event; the path is built once here.
     */
    public static LeviathanEvent start(ServerLevel level, Vec3 playerPos) {
        return new LeviathanEvent(level, LeviathanPath.buildAround(level, playerPos));
    }

    public LeviathanPath getPath() {
        return path;
    }

    public double getHeadIndex() {
        return headIndex;
    }

    public boolean isFinished() {
        return finished;
    }

    public void tick() {
        if (finished) return;

        headIndex += SPEED_BLOCKS_PER_TICK;

        // Finishes when the whole part of the index reaches the path size: a 200-point path trips
        // on the 334th call, since 0.6 × 334 = 200.4. Returning here also keeps applyPhysics from
        // reading past the last point.
        if ((int) headIndex >= path.size()) {
            finished = true;
            return;
        }

        // Физика через каждые 2 тика

        ticksSinceLastPhysics++;
        // The counter reaches 2 on every second call, so physics runs on the 2nd, 4th, 6th call
        // and so on.
        if (ticksSinceLastPhysics >= PHYSICS_TICK_INTERVAL) {
            ticksSinceLastPhysics = 0;
            applyPhysics();
        }
    }

    private void applyPhysics() {
        int headIdx = (int) headIndex;

        // Голова — полное уничтожение радиусом 11 блоков
        var headPos = path.getPoints().get(headIdx);
        // The kill and block-breaking passes use the same sphere around the current path point.
        killEntitiesNear(headPos, LeviathanEvent.HEAD_KILL_RADIUS);
        breakBlocksNear(headPos, LeviathanEvent.HEAD_KILL_RADIUS);

        // Тело — отброс каждые 3 сегмента
        int tailIdx = Math.max(0, headIdx - LeviathanPath.BODY_LENGTH);
        // Walks from the head back to the tail in steps of 3: with the tail at 0 and headIdx 10 it
        // samples 10, 7, 4 and 1, skipping 0. The spheres overlap, so an entity near several
        // samples is pushed by each one.
        for (int i = headIdx - 0; i >= tailIdx; i -= BODY_CHECK_INTERVAL) {
            var segPos = path.getPoints().get(i);
            pushEntitiesNear(segPos, BODY_PUSH_RADIUS);
        }

        // The filter recomputes the head point for each player; everyone within 96 blocks is
        // triggered on every physics pass.
        for (var player : level.m_8795_(this::isNearby)) {
            AquamiraeCriteriaTriggers.SHIPBREAKER_ENCOUNTER.trigger(player);
        }
    }

    private boolean isNearby(ServerPlayer player) {
        int headIdx = (int) headIndex;
        var headPos = path.getPoints().get(headIdx);
        return player.m_20182_().m_82554_(headPos) <= 96.0;
    }

    private void breakBlocksNear(Vec3 center, double radius) {
        if (!CommonConfig.ENABLE_SHIPBREAKER_GRIEFING.get()) return;

        // Offsets run from -intRadius to intRadius on each axis, and only those within radiusSqr
        // are broken, trimming the cube to a sphere; with radius 11, the offset (11, 0, 0) is kept
        // and (8, 8, 0) is skipped because 128 > 121.
        int intRadius = Mth.m_14165_(radius);
        double radiusSqr = radius * radius;
        BlockPos centerPos = BlockPos.m_274446_(center);

        // One mutable position is reset to the centre and offset on each iteration instead of
        // being allocated per block.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int x = -intRadius; x <= intRadius; x++) {
            for (int y = -intRadius; y <= intRadius; y++) {
                for (int z = -intRadius; z <= intRadius; z++) {

                    // Offsets are integers, so the squared distance is exact.
                    double distanceSqr = x * x + y * y + z * z;
                    if (distanceSqr > radiusSqr) continue;

                    level.m_46961_(
                            pos.m_122190_(centerPos).m_122184_(x, y, z),
                            false
                    );
                }
            }
        }
    }

    private void killEntitiesNear(Vec3 center, double radius) {
        AABB box = new AABB(
                center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius,
                center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
        // The box is a cheap first cut; the filter then keeps only living entities inside the
        // sphere.
        List<Entity> entities = level.m_6249_(null, box, (e) -> {
            if (!(e instanceof LivingEntity)) return false;
            return e.m_20275_(center.f_82479_, center.f_82480_, center.f_82481_) <= radius * radius;
        });
        DamageSource source = level.m_269111_().m_269079_(SHIPBREAKER);
        for (Entity e : entities) {
            if (e instanceof LivingEntity living) {
                // Float.MAX_VALUE is passed as the amount with the SHIPBREAKER source.
                living.m_6469_(source, Float.MAX_VALUE);
            }
        }
    }

    private void pushEntitiesNear(Vec3 center, double radius) {
        AABB box = new AABB(
                center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius,
                center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
        // Unlike the kill pass, this pushes any entity type inside the sphere.
        List<Entity> entities = level.m_6249_(null, box, candidate -> candidate.m_20275_(center.f_82479_, center.f_82480_, center.f_82481_) <= radius * radius);

        for (Entity e : entities) {
            Vec3 ePos = e.m_20182_();
            double dx = ePos.f_82479_ - center.f_82479_;
            double dy = ePos.f_82480_ - center.f_82480_;
            double dz = ePos.f_82481_ - center.f_82481_;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist < 0.01) continue; // избегаем деления на 0

            // Сила ослабевает к краям радиуса
            double falloff = 1.0 - (dist / radius);
            double force = LeviathanEvent.PUSH_FORCE * falloff;

            // The push points along the unit vector away from the sampled body point.
            e.m_246865_(new Vec3(
                    (dx / dist) * force,
                    (dy / dist) * force + 0.3 * falloff, // выталкиваем вверх
                    (dz / dist) * force));
            e.f_19864_ = true;
        }
    }
}
