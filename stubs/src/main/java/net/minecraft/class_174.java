// Stand-in for Minecraft's CriteriaTriggers under its intermediary name (Criteria).
package net.minecraft;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.PlayerTrigger;

public class class_174 extends CriteriaTriggers {

    public static <T extends PlayerTrigger> T method_767(T trigger) {
        return register(trigger);
    }
}
