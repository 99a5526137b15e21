// Stand-in for Minecraft's HurtByTargetGoal under its intermediary name (RevengeGoal): a mob
// targets the last living entity that hurt it.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    protected final class_1314 field_6660;

    /**
     * The classes to ignore are unused here, unlike in Minecraft.
     */
    public class_1399(class_1314 mob, Class<?>... toIgnoreDamage) {
        this.field_6660 = mob;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        final var attacker = field_6660.getLastHurtByMob();
        return attacker != null && attacker.isAlive() && attacker != field_6660.method_5968();
    }

    @Override
    public void method_6269() {
        field_6660.setTarget(field_6660.getLastHurtByMob());
    }

    @Override
    public boolean method_6266() {
        return false;
    }
}
