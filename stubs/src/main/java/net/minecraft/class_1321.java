// Stand-in for Minecraft's TamableAnimal under its intermediary name (TameableEntity): an animal
// a player tames, which then has that player as its owner (saved as "Owner").
package net.minecraft;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class class_1321 extends class_1429 implements class_6025 {
    private boolean tame;
    private UUID owner;

    public class_1321(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public boolean method_6181() {
        return tame;
    }

    @Override
    public UUID method_6139() {
        return owner;
    }

    public void method_6170(class_1657 player) {
        tame = true;
        owner = player.getUUID();
    }

    @Override
    public class_1924 method_48926() {
        return method_37908();
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        if (owner != null) tag.putUUID("Owner", owner);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        if (tag.hasUUID("Owner")) {
            owner = tag.getUUID("Owner");
            tame = true;
        }
    }
}
