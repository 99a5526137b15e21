// Stand-in for Minecraft's PlayerTrigger under its intermediary name (TickCriterion).
package net.minecraft;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class class_2135 extends PlayerTrigger {

    public class_2135(ResourceLocation id) {
        super(id);
    }

    public void method_9141(ServerPlayer player) {
        trigger(player);
    }
}
