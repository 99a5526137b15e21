// Stand-in for Minecraft's AgeableMob under its intermediary name (PassiveEntity): a mob that is
// born a baby (negative age) and grows up, and whose kind may breed.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class class_1296 extends class_1314 {
    private int age;

    public class_1296(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public abstract class_1296 method_5613(class_3218 level, class_1296 otherParent);

    @Override
    public boolean method_6109() {
        return age < 0;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (isAlive() && age < 0) age++;
        else if (isAlive() && age > 0) age--;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.putInt("Age", age);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        age = tag.getInt("Age");
    }
}
