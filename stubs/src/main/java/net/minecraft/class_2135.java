// Stand-in for Minecraft's PlayerTrigger under its intermediary name (TickCriterion).
package net.minecraft;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.resources.ResourceLocation;

public class class_2135 extends PlayerTrigger {

    public class_2135(ResourceLocation id) {
        super(id);
    }
}
