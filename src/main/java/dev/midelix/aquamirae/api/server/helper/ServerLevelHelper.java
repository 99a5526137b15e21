/*
 * Gives access to a per-level map of SubPartEntity objects keyed by int id, and a way to trigger a
 * TickableEvent; both go through a cast of class_3218 to ServerLevelExtension. putSubPart and
 * removeSubPart act on the map that getSubParts returns, so putting an id that is already present
 * replaces the earlier part, and removing an absent id changes nothing.
 */
package dev.midelix.aquamirae.api.server.helper;

import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.server.hook.extension.ServerLevelExtension;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.class_3218;

public final class ServerLevelHelper {

    public static Int2ObjectMap<SubPartEntity<?>> getSubParts(class_3218 level) {
        return ((ServerLevelExtension) level).aquamirae$getSubParts();
    }

    public static void putSubPart(class_3218 serverLevel, int id, SubPartEntity<?> part) {
        ServerLevelHelper.getSubParts(serverLevel).put(id, part);
    }

    public static void removeSubPart(class_3218 serverLevel, int id) {
        ServerLevelHelper.getSubParts(serverLevel).remove(id);
    }

    public static void triggerEvent(class_3218 level, TickableEvent event) {
        ((ServerLevelExtension) level).aquamirae$triggerEvent(event);
    }
}
