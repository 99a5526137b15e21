/*
 * Adds two operations a level object can expose: access to a table of sub-part entities keyed by
 * int id, and triggering a TickableEvent.
 */
package dev.midelix.aquamirae.server.hook.extension;

import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.TickableEvent;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

public interface ServerLevelExtension {

    Int2ObjectMap<SubPartEntity<?>> aquamirae$getSubParts();

    void aquamirae$triggerEvent(TickableEvent event);
}
