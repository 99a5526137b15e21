// Stand-in for Minecraft's Entity under its intermediary name.
package net.minecraft;

import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class class_1297 extends Entity {

    public class_1297(EntityType<?> type, Level level) {
        super(type, level);
    }

    public class_1299<?> method_5864() {
        return getType();
    }

    public class_1937 method_37908() {
        return level();
    }

    public int method_5628() {
        return getId();
    }

    public UUID method_5667() {
        return getUUID();
    }

    public class_243 method_19538() {
        return position();
    }

    public Component method_5477() {
        return getName();
    }

    public double method_23317() {
        return getX();
    }

    public double method_23318() {
        return getY();
    }

    public double method_23321() {
        return getZ();
    }

    public void method_42147(BiConsumer<?, ?> action) {
        updateDynamicGameEventListener(action);
    }

    /**
     * The packet that shows this entity to clients; the stand-in's client reads entities from the
     * server level, so no entity sends one.
     */
    public class_2596<class_2602> method_18002() {
        return null;
    }
}
