// Stand-in for Minecraft's Entity (Mojang and SRG names): an object in a level.
package net.minecraft.world.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_5819;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final class_5819 random = RandomSource.create();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public class_1299<?> getType() {
        return (class_1299<?>) type;
    }

    public class_1937 level() {
        return (class_1937) level;
    }

    public class_5819 getRandom() {
        return random;
    }
}
