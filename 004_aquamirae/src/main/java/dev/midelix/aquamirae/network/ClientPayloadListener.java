/*
 * Holds the client-side handlers reached from the Clientbound payload records in this package, one
 * static method per payload type. Each handler takes the receiving class_1657 and the decoded
 * payload and turns them into local effects: sounds through the class_310 sound manager,
 * CameraShake.shake, playing or stopping an animation on an IAnimatable entity found by id,
 * opening the logbook screen, or adding and removing ShipbreakerClientState events. The class
 * keeps no state of its own.
 */
package dev.midelix.aquamirae.network;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.common.entity.animation.AnimState;
import dev.midelix.aquamirae.common.entity.animation.IAnimatable;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import java.util.Optional;

import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3417;

final class ClientPayloadListener {

    public static void handleTestAction(final class_1657 player,
                                        final ClientboundTestPayload payload) {
        final class_1144 soundManager = class_310.method_1551().method_1483();

        // Matching uses record equality, so only action 1 (EARTHQUAKE) and action 2
        // (MAZE_MOTHER_ENCOUNTER) have an effect. Any other action value falls through and does
        // nothing.
        if (payload.equals(ClientboundTestPayload.EARTHQUAKE)) {
            soundManager.method_4873(class_1109.method_24877(AquamiraeSounds.EVENT_EARTHQUAKE, 1f, 1f));
            CameraShake.shake(0.5f, 4f);

        } else if (payload.equals(ClientboundTestPayload.MAZE_MOTHER_ENCOUNTER)) {
            soundManager.method_4873(class_1109.method_24877(AquamiraeSounds.EVENT_GLACIER_CRACK, 1f, 1f));
            soundManager.method_4873(class_1109.method_24877(AquamiraeSounds.ENTITY_MAZE_MOTHER_MOAN, 1f, 1f));
            // This shake is stronger and longer than the earthquake one, 1 and 6 against 0.5 and
            // 4, and it comes with two sounds queued together.
            CameraShake.shake(1f, 6f);
        }
    }

    public static void handleCameraShake(final class_1657 player,
                                         final ClientboundCameraShakePayload payload) {
        CameraShake.shake(payload.strength(), payload.duration());
    }

    public static void handleAnimationPlay(final class_1657 player,
                                           final ClientboundAnimationPlayPayload payload) {
        // The entity is looked up in the player's own level by the sent id. If nothing has that id
        // there, or the entity is not IAnimatable, the payload is ignored.
        if (!(player.method_37908().method_8469(payload.entityId()) instanceof IAnimatable animatable)) return;
        final Optional<AnimState> state = animatable.getAnimationController().find(payload.animationName());
        // An animation name that the controller does not know is ignored; it is not treated as an
        // error.
        if (state.isEmpty()) return;
        // startTick and duration are passed to localPlay exactly as the server sent them.
        state.get().localPlay(payload.startTick(), payload.duration());
    }

    public static void handleAnimationStop(final class_1657 player,
                                           final ClientboundAnimationStopPayload payload) {
        if (!(player.method_37908().method_8469(payload.entityId()) instanceof IAnimatable animatable)) return;
        // This uses the same lookup rules as play: a missing entity, a non-animatable entity or an
        // unknown name all lead to no action.
        animatable.getAnimationController().find(payload.animationName()).ifPresent(AnimState::localStop);
    }

    public static void handleLogBookOpen(final class_1657 sender,
                                         final ClientboundLogBookOpenPayload payload) {
        // Only the decoded item stack is handed on; the player argument plays no part.
        AquamiraeClient.openLogbookScreen(payload.stack());
    }

    public static void handleTravel(final class_1657 player,
                                    final ClientboundTravelPayload payload) {
        // Neither the from key nor the to key is read here, so every travel payload plays the same
        // fixed sound.
        class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_14716, 1f));
    }

    public static void handleShipbreakerAdd(final class_1657 player,
                                            final ClientboundShipbreakerAddPayload payload) {
        // Event id, head index and path are stored as sent; removal later needs only the same
        // UUID.
        ShipbreakerClientState.addEvent(payload.eventId(), payload.headIndex(), payload.path());
    }

    public static void handleShipbreakerRemove(final class_1657 player,
                                               final ClientboundShipbreakerRemovePayload payload) {
        ShipbreakerClientState.removeEvent(payload.eventId());
    }
}
