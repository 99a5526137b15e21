// Stand-in for Minecraft's PlayerTrigger (Mojang and SRG names): a criterion that a player meets
// when the game fires it for them. The stand-in has no advancement tree; firing it records the
// criterion on the player and prints it, once a player, as the game grants an advancement once.
package net.minecraft.advancements.critereon;

import net.minecraft.class_2960;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class PlayerTrigger {
    private final class_2960 id;

    public PlayerTrigger(ResourceLocation id) {
        this.id = ResourceLocation.lowest(id);
    }

    public class_2960 getId() {
        return id;
    }

    public void trigger(ServerPlayer player) {
        if (player.getTriggeredCriteria().contains(id)) return;
        player.getTriggeredCriteria().add(id);
        System.out.println("[advancement] " + id + " triggered for " + player.getScoreboardName());
    }
}
