/*
 * Holds the client-side handlers that each payload record's INFO callback forwards to. Each
 * handler turns a received payload into a local effect: sounds, camera shake, starting or stopping
 * an animation on an entity found by id, opening the logbook screen, or adding and removing
 * shipbreaker events in client state. The player argument is only used to reach the client level
 * for entity lookups.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.common.entity.animation.AnimState;
import dev.midelix.aquamirae.common.entity.animation.IAnimatable;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;

final class ClientPayloadListener {

    public static void handleTestAction(Player player, ClientboundTestPayload payload) {
        final var soundManager = Minecraft.getInstance().getSoundManager();
        // Only the two known constants react; any other test payload does nothing. For example,
        // EARTHQUAKE plays one ambient sound with a 0.5 strength, 4 duration shake. The maze
        // mother encounter plays two sounds at once and shakes harder, at 1 strength for 6.
        if (payload.equals(ClientboundTestPayload.EARTHQUAKE)) {
            soundManager.play(SimpleSoundInstance.forLocalAmbience(AquamiraeSounds.EVENT_EARTHQUAKE, 1F, 1F));
            CameraShake.shake(0.5F, 4F);
        } else if (payload.equals(ClientboundTestPayload.MAZE_MOTHER_ENCOUNTER)) {
            soundManager.play(SimpleSoundInstance.forLocalAmbience(AquamiraeSounds.EVENT_GLACIER_CRACK, 1F, 1F));
            soundManager.play(SimpleSoundInstance.forLocalAmbience(AquamiraeSounds.ENTITY_MAZE_MOTHER_MOAN, 1F, 1F));
            CameraShake.shake(1F, 6F);
        }
    }

    public static void handleCameraShake(Player player, ClientboundCameraShakePayload payload) {
        CameraShake.shake(payload.strength(), payload.duration());
    }

    public static void handleAnimationPlay(Player player, ClientboundAnimationPlayPayload payload) {
        // If no entity has that id, or the entity is not IAnimatable, the instanceof fails and the
        // packet is silently ignored.
        if (player.level().getEntity(payload.entityId()) instanceof IAnimatable animatable) {
            final var state = animatable.getAnimationController().find(payload.animationName());
            // An animation name the controller does not know is also ignored, so server and client
            // must agree on names.
            if (state.isEmpty()) return;
            // startTick and duration are passed on as sent, so the client joins the animation at
            // the server's chosen point.
            state.get().localPlay(payload.startTick(), payload.duration());
        }
    }

    public static void handleAnimationStop(Player player, ClientboundAnimationStopPayload payload) {
        if (player.level().getEntity(payload.entityId()) instanceof IAnimatable animatable) {
            animatable.getAnimationController().find(payload.animationName()).ifPresent(AnimState::localStop);
        }
    }

    public static void handleLogBookOpen(Player player, ClientboundLogBookOpenPayload payload) {
		AquamiraeClient.openLogbookScreen(payload.stack());
	}

    /**
     * The payload carries no data used here; it only triggers the portal travel sound as a UI
     * sound at pitch 1.
     */
    public static void handleTravel(Player player, ClientboundTravelPayload payload) {
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.PORTAL_TRAVEL, 1F));
    }

    public static void handleShipbreakerAdd(Player player, ClientboundShipbreakerAddPayload payload) {
        ShipbreakerClientState.addEvent(payload.eventId(), payload.headIndex(), payload.path());
    }

    public static void handleShipbreakerRemove(Player player, ClientboundShipbreakerRemovePayload payload) {
        ShipbreakerClientState.removeEvent(payload.eventId());
    }
}
