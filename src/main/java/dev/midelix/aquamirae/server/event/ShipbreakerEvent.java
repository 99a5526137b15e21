/*
 * Moves a creature's head along a precomputed path of points, starting from trigger, which builds
 * the path around a position and registers the event with the level helper. Each tick advances the
 * fractional headIndex by 0.6 points. It then resyncs which players within 512 blocks of the head
 * hold the add or remove payload. Every second tick it runs physics: lethal damage and block
 * breaking at the head, knockback along up to 350 points behind it, and encounter triggers near
 * the head. Players who survive the head hit are spared for the rest of the event, and onStop
 * tells every tracked client to drop it.
 */
package dev.midelix.aquamirae.server.event;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.api.server.helper.ServerLevelHelper;
import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.common.event.ShipbreakerPath;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.network.ClientboundShipbreakerAddPayload;
import dev.midelix.aquamirae.network.ClientboundShipbreakerRemovePayload;
import dev.midelix.aquamirae.registry.AquamiraeCriteriaTriggers;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.aquamirae.registry.tags.AquamiraeBlockTags;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class ShipbreakerEvent implements TickableEvent {

    public static final ResourceKey<DamageType> SHIPBREAKER = ResourceKey.create(Registries.DAMAGE_TYPE, Aquamirae.id("shipbreaker"));
    /**
     * Points advanced per tick. For example, a 100-point path finishes after about 167 ticks, once
     * headIndex passes 100.
     */
    public static final double SPEED_BLOCKS_PER_TICK = 0.6;
    public static final double HEAD_KILL_RADIUS = 11.0;
    public static final double BODY_PUSH_RADIUS = 11.0;
    public static final double PUSH_FORCE = 1.4;
    private static final int BODY_CHECK_INTERVAL = 3;
    private static final int PHYSICS_TICK_INTERVAL = 2;
    private static final double TRACKING_RADIUS = 512;
    /**
     * Squared so range checks can compare against distanceToSqr without taking a square root.
     */
    private static final double TRACKING_RADIUS_SQR = TRACKING_RADIUS * TRACKING_RADIUS;
    public final UUID id;
    private final ShipbreakerPath path;
    /**
     * Fractional position along path.points(), truncated to an int index wherever a point is read.
     */
    private double headIndex = 0.0;
    private int ticksSinceLastPhysics = 0;
    /**
     * Players that were sent the add payload and have not yet been sent the remove payload.
     */
    private final Set<ServerPlayer> players;
    /**
     * UUIDs of players who lived through a head hit; killEntitiesNear skips them for the rest of
     * this event.
     */
    private final Set<UUID> invulnerableEntities;

    private ShipbreakerEvent(UUID id, ShipbreakerPath path) {
        this.path = path;
        this.id = id;
        this.players = new HashSet<>();
        this.invulnerableEntities = new HashSet<>();
    }

    public static ShipbreakerEvent trigger(ServerLevel level, Vec3 playerPos) {
        final var path = ShipbreakerPath.buildAround((class_3218) level, (class_243) playerPos);
        final var event = new ShipbreakerEvent(UUID.randomUUID(), path);
        ServerLevelHelper.triggerEvent((class_3218) level, event);
        // Tracking right after registration sends the add payload to nearby players before the
        // first tick runs.
        event.updateTrackedPlayers(level);
        return event;
    }

    @Override
    public boolean isFinished() {
        // Finished once the head has moved past the last point, for example headIndex 100.2 on a
        // 100-point path.
        return headIndex >= path.size();
    }

    @Override
    public void tick(ServerLevel level) {
        headIndex += SPEED_BLOCKS_PER_TICK;
        updateTrackedPlayers(level);

        // Returning here keeps applyPhysics from reading an index at or beyond path.size().
        if (isFinished())
            return;

        // The counter reaches 2 on every second tick, so physics runs at half the tick rate and
        // the counter is reset each time.
        if (++ticksSinceLastPhysics >= PHYSICS_TICK_INTERVAL) {
            ticksSinceLastPhysics = 0;
            applyPhysics(level);
        }
    }

    @Override
    public void onStop(ServerLevel level) {
        untrackAllPlayers();
    }

    private void updateTrackedPlayers(ServerLevel level) {
        // Clamped to the last point because this also runs on the tick where headIndex has passed
        // the end, before isFinished stops the event.
        final int headIdx = Math.min((int) headIndex, path.size() - 1);
        final Vec3 headPos = path.points().get(headIdx);

        // Iterates a copy because untrackPlayer removes from players. A player stays tracked only
        // while in this level and within range.
        for (var player : Set.copyOf(players)) {
            if (player.level() == level && shouldTrack(headPos, player)) continue;
            untrackPlayer(player);
        }

        // trackPlayer ignores players already in the set, so only newly in-range players get the
        // add payload.
        for (ServerPlayer player : level.players()) {
            if (!shouldTrack(headPos, player)) continue;
            trackPlayer(player);
        }
    }

    private void trackPlayer(ServerPlayer player) {
        if (!players.add(player))
            return;

        // Carries the current headIndex and the whole point list, so a player picked up mid-run
        // learns both the path and where the head is on it.
        final var payload = new ClientboundShipbreakerAddPayload(id, headIndex, path.points());
        FragmentumNetworking.INSTANCE.sendTo(player, payload);
    }

    private void untrackPlayer(ServerPlayer player) {
        if (!players.remove(player))
            return;

        final var payload = new ClientboundShipbreakerRemovePayload(id);
        FragmentumNetworking.INSTANCE.sendTo(player, payload);
    }

    private void untrackAllPlayers() {
        for (var player : Set.copyOf(players))
            untrackPlayer(player);
    }

    private boolean shouldTrack(Vec3 headPos, ServerPlayer player) {
        return player.position().distanceToSqr(headPos) <= TRACKING_RADIUS_SQR;
    }

    /**
     * Interacts with blocks/entities around the creature.
     * Head kills everything in radius and breaks blocks slightly ahead, body just pushes entities.
     * Body segments are sampled every {@link #BODY_CHECK_INTERVAL} points from head
     * to tail.
     */
    private void applyPhysics(ServerLevel level) {
        final int headIdx = (int) headIndex;
        final Vec3 headPos = path.points().get(headIdx);

        killEntitiesNear(level, headPos, HEAD_KILL_RADIUS);

        // Blocks are broken two points ahead of the head, and only while such a point exists, so
        // nothing breaks on the last two points.
        final int headBreakIndex = headIdx + 2;
        if (path.points().size() > headBreakIndex) {
            final Vec3 breakPos = path.points().get(headBreakIndex);
            breakBlocksNear(level, breakPos, HEAD_KILL_RADIUS);
        }

        // The body covers up to 350 points behind the head, sampled every third point. For
        // example, head index 10 checks points 10, 7, 4 and 1.
        final int tailIdx = Math.max(0, headIdx - 350);
        for (int i = headIdx; i >= tailIdx; i -= BODY_CHECK_INTERVAL) {
            final Vec3 segPos = path.points().get(i);
            pushEntitiesNear(level, segPos, BODY_PUSH_RADIUS);
        }

        // Trigger encounter advancement for players near the head.
        for (var player : level.getPlayers(this::isNearby)) {
            AquamiraeCriteriaTriggers.SHIPBREAKER_ENCOUNTER.trigger(player);
        }
    }

    /**
     * Filter for the encounter advancement: true when the player is within 96 blocks of the point
     * at the truncated head index.
     */
    private boolean isNearby(ServerPlayer player) {
        final int headIdx = (int) headIndex;
        final Vec3 headPos = path.points().get(headIdx);
        return player.position().distanceTo(headPos) <= 96;
    }

    private void breakBlocksNear(ServerLevel level, Vec3 center, double radius) {
        // Gated by the griefing config; killing and pushing still happen when it is off.
        if (!CommonConfig.ENABLE_SHIPBREAKER_GRIEFING.get())
            return;

        final int intRadius = Mth.ceil(radius);
        final double radiusSqr = radius * radius;
        final BlockPos centerPos = BlockPos.containing(center);
        final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int x = -intRadius; x <= intRadius; x++)
            for (int y = -intRadius; y <= intRadius; y++)
                for (int z = -intRadius; z <= intRadius; z++) {
                    // Keeps only offsets inside the sphere. With radius 11, (11,0,0) gives 121 and
                    // is checked, while (8,8,0) gives 128 and is skipped.
                    final int distanceSqr = x * x + y * y + z * z;
                    if (distanceSqr > radiusSqr) continue;
                    pos.set(centerPos).move(x, y, z);
                    // Only blocks in the breakables tag are destroyed, and passing false means
                    // they drop nothing.
                    if (level.getBlockState(pos).is(AquamiraeBlockTags.SHIPBREAKER_BREAKABLES))
                        level.destroyBlock(pos, false);
                }
    }

    private void killEntitiesNear(ServerLevel level, Vec3 center, double radius) {
        final DamageSource source = level.damageSources().source(SHIPBREAKER);

        // The box reaches radius in every direction, making a cube; the predicate trims it to a
        // sphere.
        for (LivingEntity entity : level.getEntitiesOfClass(
                LivingEntity.class,
                new AABB(center, center).inflate(radius),
                entityDistanceCheck(center, radius))) {
            if (invulnerableEntities.contains(entity.getUUID())) continue;
            // A player who is still alive after this maximal hit and is outside creative and
            // spectator joins the spared set. That player is rewarded once and not hit again by
            // this event.
            entity.hurt(source, Float.MAX_VALUE);
            if (entity instanceof ServerPlayer player && !player.isCreative() && !player.isSpectator() && !player.isDeadOrDying()) {
                invulnerableEntities.add(entity.getUUID());
                playerSurvived(player);
            }
        }
    }

    private void pushEntitiesNear(ServerLevel level, Vec3 center, double radius) {
        for (Entity entity : level.getEntities((Entity) null,
                new AABB(center, center).inflate(radius),
                entityDistanceCheck(center, radius))) {
            final Vec3 ePos = entity.position();
            final double dx = ePos.x - center.x;
            final double dy = ePos.y - center.y;
            final double dz = ePos.z - center.z;
            final double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Skips entities at the center, where the direction would divide by a near-zero
            // distance.
            if (dist < 0.01) continue;

            // Falloff goes from 1 at the center down to 0 at the radius.
            final double falloff = 1.0 - (dist / radius);
            // Example: at distance 5.5 with radius 11, falloff is 0.5, so the push is 0.7 outward
            // plus an extra 0.15 upward.
            final double force = PUSH_FORCE * falloff;

            entity.addDeltaMovement(new Vec3(
                    dx / dist * force,
                    dy / dist * force + 0.3d * falloff,
                    dz / dist * force));
            // Marks the entity so its changed velocity is sent to clients.
            entity.hurtMarked = true;
        }
    }

    private Predicate<Entity> entityDistanceCheck(Vec3 center, double radius) {
        // Compares squared distances, so no square root is taken per entity.
        return e -> e.distanceToSqr(center.x, center.y, center.z) <= radius * radius;
    }

    private void playerSurvived(ServerPlayer player) {
        AquamiraeCriteriaTriggers.SHIPBREAKER_SURVIVAL.trigger(player);

        final ItemStack stack = AquamiraeItems.MAELSTROM_VESTIGE.get().getDefaultInstance();
        // addItem returns false when the stack does not fit, so the vestige is dropped instead.
        if (player.addItem(stack)) return;
        player.drop(stack, true);
    }
}
