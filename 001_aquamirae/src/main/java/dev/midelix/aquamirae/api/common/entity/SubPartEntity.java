/*
 * Base for entities that belong to a parent entity, holding that parent in a final field exposed
 * through its getter.
 */
package dev.midelix.aquamirae.api.common.entity;

import lombok.Getter;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public abstract class SubPartEntity<T extends Entity> extends Entity {

    private @Getter final T parent;

    public SubPartEntity(T parent) {
        // Both constructor arguments are read off the parent, so parent must be non-null here.
        super(parent.m_6095_(), parent.m_9236_());
        this.parent = parent;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Asking a part for this packet always fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

}
