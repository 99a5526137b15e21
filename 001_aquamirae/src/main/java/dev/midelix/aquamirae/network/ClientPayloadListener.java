/*
 * Client-side reactions to the mod's clientbound payloads. Each static method is the target of one
 * payload record's handle and receives the local player and the decoded payload. It turns that
 * payload into sounds, camera shake, animation state, a screen, or shipbreaker state. Nothing is
 * stored here; state lives in CameraShake, ShipbreakerClientState and the entities' animation
 * controllers.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.client.screen.LogBookViewScreen;
import dev.midelix.aquamirae.common.entity.animation.AnimState;
import dev.midelix.aquamirae.common.entity.animation.IAnimatable;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;

final class ClientPayloadListener {

    public static void handleTestAction(Player player, ClientboundTestPayload payload) {
        final var soundManager = Minecraft.m_91087_().m_91106_();

        // Records compare by their components, so this matches any payload with action 1, and the
        // next check matches any with action 2. Any other action value does nothing.
        if (payload.equals(ClientboundTestPayload.EARTHQUAKE)) {
            // m_119766_ builds a SimpleSoundInstance from the event and the two 1.0F values, and
            // the result goes to m_120367_ on the object fetched above.
            soundManager.m_120367_(SimpleSoundInstance.m_119766_(AquamiraeSounds.EVENT_EARTHQUAKE, 1.0F, 1.0F));
            CameraShake.shake(0.5F, 4.0F);
        }

        if (payload.equals(ClientboundTestPayload.MAZE_MOTHER_ENCOUNTER)) {
            soundManager.m_120367_(SimpleSoundInstance.m_119766_(AquamiraeSounds.EVENT_GLACIER_CRACK, 1.0F, 1.0F));
            soundManager.m_120367_(SimpleSoundInstance.m_119766_(AquamiraeSounds.ENTITY_MAZE_MOTHER_MOAN, 1.0F, 1.0F));
            // The encounter shakes harder and longer than the earthquake: strength 1.0 for 6.0
            // against 0.5 for 4.0. The two sounds are submitted back to back.
            CameraShake.shake(1.0F, 6.0F);
        }
    }

    public static void handleCameraShake(Player player, ClientboundCameraShakePayload payload) {
        CameraShake.shake(payload.strength(), payload.duration());
    }

    public static void handleAnimationPlay(Player player, ClientboundAnimationPlayPayload payload) {
        // The id is resolved in the player's level. A missing entity, or one that is not
        // IAnimatable, is silently skipped.
        if (!(player.m_9236_().m_6815_(payload.entityId()) instanceof final IAnimatable animatable)) return;
        final var state = animatable.getAnimationController().find(payload.animationName());
        // An animation name the controller cannot find is ignored rather than treated as an error.
        if (state.isEmpty()) return;
        // startTick and duration are passed on exactly as the server sent them.
        state.get().localPlay(payload.startTick(), payload.duration());
    }

    public static void handleAnimationStop(Player player, ClientboundAnimationStopPayload payload) {
        if (!(player.m_9236_().m_6815_(payload.entityId()) instanceof final IAnimatable animatable)) return;
        animatable.getAnimationController().find(payload.animationName()).ifPresent(AnimState::localStop);
    }

    public static void handleLogBookOpen(Player player, ClientboundLogBookOpenPayload payload) {
        Minecraft.m_91087_().m_91152_(new LogBookViewScreen(payload.stack()));
    }

    public static void handleTravel(Player player, ClientboundTravelPayload payload) {
        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12287_, 1.0F));
    }

    public static void handleShipbreakerAdd(Player player, ClientboundShipbreakerAddPayload payload) {
        // Events are keyed by eventId, the same UUID a later remove payload carries.
        ShipbreakerClientState.addEvent(payload.eventId(), payload.headIndex(), payload.path());
    }

    public static void handleShipbreakerRemove(Player player, ClientboundShipbreakerRemovePayload payload) {
        ShipbreakerClientState.removeEvent(payload.eventId());
    }
}
