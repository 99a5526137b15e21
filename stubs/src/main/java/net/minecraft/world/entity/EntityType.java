// Stand-in for Minecraft's EntityType (Mojang and SRG names): makes entities of one kind.
package net.minecraft.world.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1604;
import net.minecraft.class_1632;
import net.minecraft.class_2960;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Registers each vanilla type when the class loads. Each type creates entities through its factory
 * and has a fixed width and height.
 */
public class EntityType<T extends Entity> {
    public static final class_1299<Player> PLAYER = register("player", new class_1299<>((type, level) -> null, MobCategory.MISC, 0.6f, 1.8f));
    public static final class_1299<class_1542> ITEM = register("item", new class_1299<>(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC, 0.25f, 0.25f));
    public static final class_1299<class_1632> VINDICATOR = register("vindicator", new class_1299<>(class_1632::new, MobCategory.MONSTER, 0.6f, 1.95f));
    public static final class_1299<net.minecraft.class_1303> EXPERIENCE_ORB = register("experience_orb", new class_1299<>(net.minecraft.class_1303::new, MobCategory.MISC, 0.5f, 0.5f));
    public static final class_1299<class_1604> PILLAGER = register("pillager", new class_1299<>(class_1604::new, MobCategory.MONSTER, 0.6f, 1.95f));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> class_1299<T> register(String name, class_1299<T> type) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, new ResourceLocation(name), type);
    }

    public static class_2960 getKey(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    public static void bootstrap() {
    }

    public boolean is(TagKey<?> tag) {
        return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag);
    }

    /**
     * Always calls the factory. Minecraft returns null when the level's feature flags do not
     * enable the type.
     */
    public T create(Level level) {
        return factory.create(this, level);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
