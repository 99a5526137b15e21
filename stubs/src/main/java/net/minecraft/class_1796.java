// Stand-in for Minecraft's ItemCooldowns under its intermediary name (ItemCooldownManager): the
// items a player may not use for a while, counted down each tick of the player.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public class class_1796 {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void method_7906(Item item, int ticks) {
        if (ticks > 0) cooldowns.put(item, ticks);
    }

    public boolean method_7904(Item item) {
        return cooldowns.containsKey(item);
    }

    /**
     * The ticks left before the item may be used again; 0 when it may.
     */
    public int ticksLeft(Item item) {
        return cooldowns.getOrDefault(item, 0);
    }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
