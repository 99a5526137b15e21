/*
 * Keeps the client's copy of each running Leviathan event, keyed by event id, and drives its body,
 * rendering, camera shake and ambient sounds. Start, sync and finish calls add, update and remove
 * entries in one static list, and tick and render then walk that list. Each entry advances its own
 * head index by the server's per-tick speed, so between syncs it runs on its own clock. A sync
 * that carries points rebuilds the path from its start. All methods share the list without any
 * locking.
 */
package dev.midelix.aquamirae.client.leviathan;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.client.renderer.spline.LeviathanRenderer;
import dev.midelix.aquamirae.common.leviathan.LeviathanBody;
import dev.midelix.aquamirae.common.leviathan.LeviathanEvent;
import dev.midelix.aquamirae.common.leviathan.LeviathanPath;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public final class LeviathanClientState {

    private static final List<ActiveClientEvent> activeEvents = new ArrayList<>();
    private static final LeviathanRenderer sharedRenderer = new LeviathanRenderer();

    public static void onEventStart(int eventId, List<Vec3> points) {
        // Drops any entry with the same id first, so a repeated start replaces the old body
        // instead of running two bodies side by side.
        activeEvents.removeIf(ae -> ae.eventId == eventId);
        activeEvents.add(new ActiveClientEvent(eventId, points));
    }

    public static void onSync(int eventId, double headIndex, List<Vec3> resyncPoints) {
        for (var ae : activeEvents) {
            if (ae.eventId != eventId) continue;
            // A non-null point list restarts the path, setting both head indices back to 0 before
            // the sent index is stored below. An id with no entry is ignored.
            if (resyncPoints != null) ae.setPath(resyncPoints);
            // Only serverHeadIndex takes the sent value; the body is driven by clientHeadIndex,
            // which keeps counting on its own.
            ae.serverHeadIndex = headIndex;
            break;
        }
    }

    public static void onEventFinished(int eventId) {
        activeEvents.removeIf(ae -> ae.eventId == eventId);
    }

    public static void tick(ClientLevel level) {
        for (var ae : activeEvents) ae.tick(level);
    }

    public static void render(PoseStack pose, ClientLevel level, Frustum frustum,
                              Camera camera, MultiBufferSource.BufferSource source, float partialTick) {
        for (var ae : activeEvents) ae.render(pose, level, frustum, camera, source, partialTick);
    }

    private static final class ActiveClientEvent {
        final int eventId;
        int tickCount = 0;
        double serverHeadIndex = 0;
        double clientHeadIndex = 0;
        
        /**
         * Body sampled over LeviathanPath.BODY_LENGTH points, with 8 ring segments and radii of 10
         * horizontally and 12 vertically.
         */
        private final LeviathanBody body = new LeviathanBody(LeviathanPath.BODY_LENGTH, 8, 10f, 12f);

        ActiveClientEvent(int eventId, List<Vec3> path) {
            this.eventId = eventId;
            // The path is copied, so later changes to the caller's list do not move the body.
            this.body.setPath(new ArrayList<>(path));
        }

        void setPath(List<Vec3> pts) {
            clientHeadIndex = 0;
            serverHeadIndex = 0;
            // clearPoints resets the body's indices and empties its path before the new copy is
            // set.
            this.body.clearPoints();
            this.body.setPath(new ArrayList<>(pts));
        }

        void tick(ClientLevel level) {
            tickCount++;
            // Advances at the server's speed each client tick without waiting for a sync
            serverHeadIndex += LeviathanEvent.SPEED_BLOCKS_PER_TICK;
            clientHeadIndex += LeviathanEvent.SPEED_BLOCKS_PER_TICK;

            // Set sub-block fractional position
            body.setHeadIndexFractional(clientHeadIndex);

            // Физика Левиафана!
            body.tick();

            // Math.min keeps the index inside the path once the head has clamped to the final
            // point.
            Vec3 headPos = body.path.get(Math.min(body.getHeadIdx(), body.path.size() - 1));
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) return;
            double distance = headPos.m_82554_(player.m_20182_());
            // Shake and sounds only apply within 128 blocks of the head, and only when a local
            // player exists.
            if (distance > 128) return;
            
            // factor falls linearly from 1 at the head to 0 at 128 blocks; at 32 blocks it is
            // 0.75.
            float factor = 1 - (float) distance / 128;
            CameraShake.shake(Mth.m_14179_(factor, 0.0F, 2.0F), 1.0F);
            // Sounds are attempted on every 40th client tick of this event, counted from its
            // start.
            if (tickCount % 40 == 0) {
                // A random roll below factor picks the earthquake sound and anything else picks
                // the glacier crack, so closer players hear the earthquake more often; factor and
                // factor * 2 are passed as the two float settings.
                Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119766_(level.f_46441_.m_188501_() < factor
                        ? AquamiraeSounds.EVENT_EARTHQUAKE
                        : AquamiraeSounds.EVENT_GLACIER_CRACK, factor, factor * 2.0F));
                // Scaling the roll by 4 makes the moan rarer: at factor 0.75 it plays only when
                // the unscaled roll is below 0.1875.
                var r = level.f_46441_.m_188501_() * 4.0F;
                if (r < factor) Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119766_(
                        AquamiraeSounds.ENTITY_MAZE_MOTHER_MOAN, Mth.m_14179_(factor, 0.6F, 0.9F), factor * 2.0F));
            }
        }

        void render(PoseStack pose, ClientLevel level, Frustum frustum,
                    Camera camera, MultiBufferSource.BufferSource source, float partialTick) {
            sharedRenderer.render(pose, body, level, frustum, camera, source, partialTick);
        }
    }
}
