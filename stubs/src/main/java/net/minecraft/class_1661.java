// Stand-in for Minecraft's Inventory under its intermediary name (PlayerInventory): a player's
// inventory, which knows its player.
package net.minecraft;

import net.minecraft.world.entity.player.Inventory;

public class class_1661 extends Inventory {
    private final class_1657 player;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public class_1657 player() {
        return player;
    }

    public boolean method_7394(class_1799 stack) {
        return add(stack);
    }
}
