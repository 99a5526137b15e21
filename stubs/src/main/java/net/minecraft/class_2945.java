// Stand-in for Minecraft's SynchedEntityData under its intermediary name (DataTracker).
package net.minecraft;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;

public class class_2945 extends SynchedEntityData {

    public class_2945(Entity entity) {
        super(entity);
    }

    public static <T> class_2940<T> method_12791(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        return defineId(clazz, serializer);
    }

    public <T> void method_12784(EntityDataAccessor<T> key, T value) {
        define(key, value);
    }

    public <T> T method_12789(EntityDataAccessor<T> key) {
        return get(key);
    }

    public <T> void method_12778(EntityDataAccessor<T> key, T value) {
        set(key, value);
    }
}
