/*
 * Static access to per-level server state kept on the ServerLevel: a map from int id to
 * SubPartEntity, and a way to start a TickableEvent. Every method casts the level to
 * ServerLevelExtension, so the level must implement it.
 */
package dev.midelix.aquamirae.api.server.helper;

import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.server.hook.extension.ServerLevelExtension;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.server.level.ServerLevel;

public final class ServerLevelHelper {

    // PARTS

    public static Int2ObjectMap<SubPartEntity<?>> getSubParts(ServerLevel level) {
        return ((ServerLevelExtension) level).aquamirae$getSubParts();
    }

    public static void putSubPart(ServerLevel level, int id, SubPartEntity<?> value) {
        // Putting under an id that is already stored replaces the earlier part; removing an absent
        // id leaves the map unchanged.
        getSubParts(level).put(id, value);
    }

    public static void removeSubPart(ServerLevel level, int id) {
        getSubParts(level).remove(id);
    }

    // TICKABLE EVENTS

    public static void triggerEvent(ServerLevel level, TickableEvent value) {
        ((ServerLevelExtension) level).aquamirae$triggerEvent(value);
    }

}
