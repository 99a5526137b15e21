// Stand-in for Minecraft's EntityRenderer under its intermediary name: draws one kind of entity;
// the stand-in draws nothing.
package net.minecraft;

import net.minecraft.world.entity.Entity;

public abstract class class_897<T extends Entity> {
    protected final class_5617.class_5618 context;

    protected class_897(class_5617.class_5618 context) {
        this.context = context;
    }

    /**
     * The texture the entity is drawn with.
     */
    public abstract class_2960 method_3931(T entity);
}
