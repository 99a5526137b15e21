// Stand-in for Minecraft's Camera (Mojang and SRG names): where the client looks from, following
// an entity.
package net.minecraft.client;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.core.BlockPos;

public class Camera {
    private class_1297 entity;

    public void setup(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 getEntity() {
        return entity;
    }

    public class_2338 getBlockPosition() {
        return BlockPos.containing(entity.position());
    }
}
