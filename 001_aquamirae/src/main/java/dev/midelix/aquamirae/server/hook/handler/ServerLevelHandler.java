/*
 * Keeps a per-level map of sub-part entities in step with the tracking of multipart entities, so
 * that a sub-part can be found by its numeric id. OnTrackingStart stores each sub-part under its
 * id, OnTrackingEnd removes the same ids, and supplyEntityPart reads from that map.
 */
package dev.midelix.aquamirae.server.hook.handler;

import dev.midelix.aquamirae.api.common.entity.MultipartEntity;
import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.helper.ServerLevelHelper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public final class ServerLevelHandler {

    public static SubPartEntity<?> supplyEntityPart(ServerLevel self, int id) {
        return ServerLevelHelper.getSubParts(self).get(id);
    }

    public static void OnTrackingStart(ServerLevel self, Entity entity) {
        // Entities that are not multipart are skipped, so only multipart owners change the map.
        if (entity instanceof final MultipartEntity multipart) {
            for (final var subPart : multipart.getSubParts()) {
                ServerLevelHelper.putSubPart(self, subPart.m_19879_(), subPart);
            }
        }
    }

    public static void OnTrackingEnd(ServerLevel self, Entity entity) {
        if (entity instanceof final MultipartEntity multipart) {
            // Removal uses the same id as insertion, so a sub-part must keep its id while it is
            // tracked.
            for (final var subPart: multipart.getSubParts())
                ServerLevelHelper.removeSubPart(self, subPart.m_19879_());
        }
    }

}
