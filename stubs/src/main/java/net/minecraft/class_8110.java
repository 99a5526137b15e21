// Stand-in for Minecraft's DamageType under its intermediary name.
package net.minecraft;

import net.minecraft.world.damagesource.DamageType;

public class class_8110 extends DamageType {

    public class_8110(String msgId, float exhaustion) {
        super(msgId, exhaustion);
    }
}
