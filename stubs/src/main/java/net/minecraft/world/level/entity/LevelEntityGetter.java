// Stand-in for Minecraft's LevelEntityGetter: the entities of a level, found by area.
package net.minecraft.world.level.entity;

import java.util.function.Consumer;

import net.minecraft.world.phys.AABB;

public interface LevelEntityGetter<T> {

    void get(AABB box, Consumer<T> output);
}
