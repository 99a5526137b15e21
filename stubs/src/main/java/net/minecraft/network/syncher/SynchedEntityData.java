// Stand-in for Minecraft's SynchedEntityData (Mojang and SRG names): an entity's synched values.
// Each entity class defines its keys once (ids follow the parent class's keys); each entity
// defines a default for every key it uses, and reading or writing an undefined key fails, as in
// the game.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2940;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> class_2940<T> defineId(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> type = clazz.getSuperclass(); type != null; type = type.getSuperclass()) {
            final var count = ID_COUNTS.get(type);
            if (count != null) {
                id = count;
                break;
            }
        }
        // No cap on ids here; the game rejects ids above 254.
        ID_COUNTS.put(clazz, Math.max(ID_COUNTS.getOrDefault(clazz, id), id) + 1);
        return new class_2940<>(ID_COUNTS.get(clazz) - 1, serializer);
    }

    public <T> void define(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.getId()))
            throw new IllegalArgumentException("Duplicate id value for " + key.getId() + " in " + entity.getClass().getName());
        values.put(key.getId(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.getId()))
            throw new IllegalStateException("Unknown data key " + key.getId() + " in " + entity.getClass().getName());
        return (T) values.get(key.getId());
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        get(key);
        // Neither marks the value dirty nor calls the entity's onSyncedDataUpdated, as the game
        // does.
        values.put(key.getId(), key.getSerializer().copy(value));
    }

    public static <T> class_2940<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        return defineId(clazz, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        define(key, value);
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        set(key, value);
    }
}
