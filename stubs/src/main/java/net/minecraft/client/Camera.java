// Stand-in for Minecraft's Camera (Mojang and SRG names): where the client looks from, following
// an entity's eyes, turned as the entity looks.
package net.minecraft.client;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_5636;
import net.minecraft.core.BlockPos;

import org.joml.Quaternionf;

public class Camera {
    private class_1297 entity;
    private class_243 position = new class_243(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    public void setup(class_1297 entity) {
        this.entity = entity;
        // Unlike the game's camera, no partial-tick interpolation or third-person offset applies.
        this.position = entity.getEyePosition();
        this.rotation.rotationYXZ((float) Math.PI - (float) Math.toRadians(entity.getYRot()), -(float) Math.toRadians(entity.getXRot()), 0f);
    }

    public class_1297 getEntity() {
        return entity;
    }

    public class_243 getPosition() {
        return position;
    }

    public Quaternionf rotation() {
        return rotation;
    }

    public class_2338 getBlockPosition() {
        return BlockPos.containing(position);
    }

    /**
     * The stand-in camera is always in air.
     */
    public class_5636 getFluidInCamera() {
        return class_5636.field_27888;
    }

    public class_243 m_90583_() {
        return getPosition();
    }
}
