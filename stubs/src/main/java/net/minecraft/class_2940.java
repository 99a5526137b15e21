// Stand-in for Minecraft's EntityDataAccessor under its intermediary name (TrackedData).
package net.minecraft;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;

public class class_2940<T> extends EntityDataAccessor<T> {

    public class_2940(int id, EntityDataSerializer<T> serializer) {
        super(id, serializer);
    }
}
