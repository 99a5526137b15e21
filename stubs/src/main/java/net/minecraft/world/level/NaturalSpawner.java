// Stand-in for Minecraft's NaturalSpawner (Mojang and SRG names): spawns mobs in a level as the
// game does on its own. A mob of a type is made at a position only when the type's spawn rule
// allows it there and it has room; it is then set up (a natural spawn) and added to the level.
package net.minecraft.world.level;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public final class NaturalSpawner {

    private NaturalSpawner() {
    }

    /**
     * The mob spawned, or null when the rule or the room refused it.
     */
    public static <T extends class_1308> T spawnMob(class_3218 level, class_1299<T> type, class_2338 pos) {
        if (!class_1317.method_20638(type, level, class_3730.field_16459, pos, level.method_8409())) return null;
        final var mob = type.create(level);
        if (mob == null) return null;
        mob.method_5808(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.method_8409().nextFloat() * 360.0F, 0.0F);
        if (!mob.method_5957(level)) return null;
        mob.method_5943(level, level.method_8404(mob.method_24515()), class_3730.field_16459, null, null);
        level.method_8649(mob);
        return mob;
    }
}
