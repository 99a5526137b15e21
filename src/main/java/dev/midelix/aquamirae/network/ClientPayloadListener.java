/*
 * Client-side targets for the clientbound payloads in this package: each payload's private handle
 * forwards here, and each method turns the decoded record into a local effect such as a camera
 * shake, an animation change, a screen, a pending level or shipbreaker state. Only the animation
 * handlers use the class_1657 argument, to resolve the entity id against that player's level.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.client.screen.LogBookViewScreen;
import dev.midelix.aquamirae.common.entity.animation.AnimState;
import dev.midelix.aquamirae.common.entity.animation.IAnimatable;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import net.minecraft.class_1109;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3417;

final class ClientPayloadListener {
    /**
     * Matches by equality with the two constants, so any action other than 1 or 2 plays nothing
     * and shakes nothing.
     */
    public static void handleTestAction(class_1657 player, ClientboundTestPayload payload) {
        final var soundManager = class_310.method_1551().method_1483();
        if (payload.equals(ClientboundTestPayload.EARTHQUAKE)) {
            soundManager.method_4873(class_1109.method_24877(AquamiraeSounds.EVENT_EARTHQUAKE, 1.0F, 1.0F));
            CameraShake.shake(0.5F, 4F);
        } else if (payload.equals(ClientboundTestPayload.MAZE_MOTHER_ENCOUNTER)) {
            // Both sounds are handed to the sound manager back to back before the shake. At
            // strength 1.0F over 6F, this shake has double the strength and one and a half times
            // the duration of the earthquake branch.
            soundManager.method_4873(class_1109.method_24877(AquamiraeSounds.EVENT_GLACIER_CRACK, 1.0F, 1.0F));
            soundManager.method_4873(class_1109.method_24877(AquamiraeSounds.ENTITY_MAZE_MOTHER_MOAN, 1.0F, 1.0F));
            CameraShake.shake(1.0F, 6F);
        }
    }

    public static void handleCameraShake(class_1657 player, ClientboundCameraShakePayload payload) {
        // Strength and duration pass straight through, so a payload of (0.5F, 4F) gives the same
        // shake as the earthquake test, without its sound.
        CameraShake.shake(payload.strength(), payload.duration());
    }

    public static void handleAnimationPlay(class_1657 player, ClientboundAnimationPlayPayload payload) {
        // An id with no entity in that level yields null, which fails instanceof just as a
        // non-animatable entity does, so both cases end here without effect.
        if (!(player.method_37908().method_8469(payload.entityId()) instanceof IAnimatable animatable))
            return;

        final var state = animatable.getAnimationController().find(payload.animationName());
        // A name the controller does not know is ignored rather than raised.
        if (state.isEmpty()) return;

        // localPlay receives the server's startTick and duration unchanged.
        state.get().localPlay(payload.startTick(), payload.duration());
    }

    public static void handleAnimationStop(class_1657 player, ClientboundAnimationStopPayload payload) {
        if (!(player.method_37908().method_8469(payload.entityId()) instanceof IAnimatable animatable))
            return;

        // Uses the same lookup as handleAnimationPlay, so an unknown entity or name stops nothing.
        animatable.getAnimationController()
                .find(payload.animationName())
                .ifPresent(AnimState::localStop);
    }

    public static void handleLogBookOpen(class_1657 player, ClientboundLogBookOpenPayload payload) {
        class_310.method_1551().method_1507(new LogBookViewScreen(payload.stack()));
    }

    public static void handleTravel(class_1657 player, ClientboundTravelPayload payload) {
        // Every travel plays the same sound; the level travelled to is the one the receiving
        // screen waits for.
        AquamiraeClient.pendingLevel = payload.to();
        class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_14716, 1.0F));
    }

    public static void handleShipbreakerAdd(class_1657 player, ClientboundShipbreakerAddPayload payload) {
        // The add and the later remove are paired only by eventId.
        ShipbreakerClientState.addEvent(payload.eventId(), payload.headIndex(), payload.path());
    }

    public static void handleShipbreakerRemove(class_1657 player, ClientboundShipbreakerRemovePayload payload) {
        ShipbreakerClientState.removeEvent(payload.eventId());
    }
}
