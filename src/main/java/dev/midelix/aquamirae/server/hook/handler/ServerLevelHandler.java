/*
 * Keeps a per-level table of sub-part entities in step with entity tracking, so that
 * supplyEntityPart can find a part by its int id. When a multipart entity starts being tracked,
 * each of its parts is stored under the part's own id. When tracking ends, the part is removed
 * under the same id. A player starting to be tracked also triggers the leviathan join hook.
 */
package dev.midelix.aquamirae.server.hook.handler;

import dev.midelix.aquamirae.api.common.entity.MultipartEntity;
import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.helper.ServerLevelHelper;
import dev.midelix.aquamirae.common.leviathan.LeviathanEventManager;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class ServerLevelHandler {

    public static SubPartEntity<?> supplyEntityPart(class_3218 level, int id) {
        return ServerLevelHelper.getSubParts(level).get(id);
    }

    public static void OnTrackingStart(class_3218 level, class_1297 entity) {
        // The two checks are independent. An entity that is both a player and a multipart entity
        // therefore gets both actions.
        if (entity instanceof class_3222 player) LeviathanEventManager.onPlayerJoin(player);
        if (entity instanceof MultipartEntity multipartEntity) {
            for (var subPart : multipartEntity.getSubParts()) {
                ServerLevelHelper.putSubPart(level, subPart.method_5628(), subPart);
            }
        }
    }

    public static void OnTrackingEnd(class_3218 level, class_1297 entity) {
        if (entity instanceof MultipartEntity multipartEntity) {
            for (var subPart : multipartEntity.getSubParts()) {
                ServerLevelHelper.removeSubPart(level, subPart.method_5628());
            }
        }
    }
}
