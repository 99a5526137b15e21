// Stand-in for Minecraft's Attributes under its intermediary name (EntityAttributes): the vanilla
// attributes themselves, as 1.20.1 names them.
package net.minecraft;

import net.minecraft.world.entity.ai.attributes.Attributes;

public class class_5134 extends Attributes {
    public static final class_1320 field_23716 = (class_1320) MAX_HEALTH.value();
    public static final class_1320 field_23719 = (class_1320) MOVEMENT_SPEED.value();
    public static final class_1320 field_23721 = (class_1320) ATTACK_DAMAGE.value();
    public static final class_1320 field_23724 = (class_1320) ARMOR.value();
}
