/*
 * Base class for an entity that belongs to a parent entity. It copies the parent's type and level
 * at construction, exposes the parent through a Lombok getter, and throws from method_18002
 * instead of producing a packet.
 */
package dev.midelix.aquamirae.api.common.entity;

import lombok.Getter;

import net.minecraft.class_1297;
import net.minecraft.class_2596;
import net.minecraft.class_2602;

@Getter
public abstract class SubPartEntity<T extends class_1297> extends class_1297 {

    private final T parent;

    public SubPartEntity(T parent) {
        super(parent.method_5864(), parent.method_37908());
        this.parent = parent;
    }

    @Override
    public class_2596<class_2602> method_18002() {
        throw new UnsupportedOperationException();
    }
}
