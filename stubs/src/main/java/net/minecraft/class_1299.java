// Stand-in for Minecraft's EntityType under its intermediary name.
package net.minecraft;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class class_1299<T extends Entity> extends EntityType<T> {

    public class_1299(EntityFactory<T> factory, MobCategory category, float width, float height) {
        super(factory, category, width, height);
    }

    public boolean method_20210(net.minecraft.tags.TagKey<?> tag) {
        return is(tag);
    }

    public class_4048 method_18386() {
        return class_4048.method_18384(getWidth(), getHeight());
    }

    public T method_5883(class_1937 level) {
        return create(level);
    }

    /**
     * Makes an entity from a saved tag (its type id and data), as the game loads entities.
     */
    public static java.util.Optional<class_1297> method_5892(class_2487 tag, class_1937 level) {
        final var type = net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.get(new class_2960(tag.getString("id")));
        if (type == null) return java.util.Optional.empty();
        final var entity = (class_1297) type.create(level);
        if (entity == null) return java.util.Optional.empty();
        entity.method_5651(tag);
        return java.util.Optional.of(entity);
    }

    public interface class_4049<T extends Entity> {
        T create(class_1299<T> type, class_1937 level);
    }

    public static class class_1300<T extends Entity> {
        private final class_4049<T> factory;
        private final class_1311 category;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory, class_1311 category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> class_1300<T> method_5903(class_4049<T> factory, class_1311 category) {
            return new class_1300<>(factory, category);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        @SuppressWarnings("unchecked")
        public class_1299<T> method_5905(String name) {
            return new class_1299<>((type, level) -> factory.create((class_1299<T>) type, (class_1937) level), category.category(), width, height);
        }
    }

    /**
     * Spawns an entity of this type standing on pos, as a spawn egg or the summon command does: a
     * mob is set up for the reason given, then the entity is added to the level.
     */
    public T spawn(class_3218 level, class_2338 pos, class_3730 reason) {
        final var entity = create(level);
        if (entity == null) return null;
        final var created = (class_1297) entity;
        // Yaw and pitch are always 0 here, while Minecraft turns a spawned entity to a random yaw.
        created.method_5808(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        if (created instanceof class_1308 mob) mob.method_5943(level, level.method_8404(pos), reason, null, null);
        level.method_8649(created);
        return entity;
    }
}
