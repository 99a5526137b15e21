/*
 * Keeps a per-level map from entity id to sub-part entity in step with multipart entities. When
 * tracking starts, each sub-part is stored under its own id. When tracking ends, those ids are
 * removed, and id lookups read the same map.
 */
package dev.midelix.aquamirae.integration.hook.server;

import dev.midelix.aquamirae.api.common.entity.MultipartEntity;
import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.ServerLevelHelper;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class HookServerLevel {

    public static SubPartEntity<?> supplyEntityPart(class_3218 level, int id) {
        // Lookups only see parts that were registered through OnTrackingStart or putSubPart.
        return ServerLevelHelper.getSubParts(level).get(id);
    }

    public static void OnTrackingStart(class_3218 level, class_1297 entity) {
        // Entities that are not multipart are ignored, so nothing is put or removed for them.
        if (entity instanceof MultipartEntity multipartEntity) {
            for (var subPart : multipartEntity.getSubParts())
                putSubPart(level, subPart.method_5628(), subPart);
        }
    }

    public static void OnTrackingEnd(class_3218 level, class_1297 entity) {
        if (entity instanceof MultipartEntity multipartEntity) {
            for (var subPart : multipartEntity.getSubParts())
                removeSubPart(level, subPart.method_5628());
        }
    }

    public static void putSubPart(class_3218 level, int id, SubPartEntity<?> entity) {
        ServerLevelHelper.getSubParts(level).put(id, entity);
    }

    public static void removeSubPart(class_3218 level, int id) {
        ServerLevelHelper.getSubParts(level).remove(id);
    }
}
