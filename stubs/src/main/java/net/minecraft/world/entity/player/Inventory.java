// Stand-in for Minecraft's Inventory (Mojang and SRG names): a player's 36 main slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public Inventory() {
        for (int i = 0; i < 36; i++) items.add(ItemStack.EMPTY);
    }

    /**
     * Merges the stack into stacks of the same item, then into empty slots; true when all of it
     * fitted. What fitted is taken out of the given stack.
     */
    public boolean add(ItemStack stack) {
        for (final var slot : items) {
            if (stack.isEmpty()) return true;
            if (!slot.isEmpty() && ItemStack.isSameItemSameTags(slot, stack)) {
                final var moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (!items.get(i).isEmpty()) continue;
            // Unlike the game, this ignores stack size.
            items.set(i, stack.copy());
            stack.setCount(0);
        }
        return stack.isEmpty();
    }

    /**
     * Each tick of its player, every stack is ticked by its item.
     */
    public void tick(Player player) {
        for (int i = 0; i < items.size(); i++) {
            final var stack = items.get(i);
            // Never selected here; the game flags the held slot.
            if (!stack.isEmpty()) stack.getItem().inventoryTick(stack, player.level(), player, i, false);
        }
    }

    public int countItem(net.minecraft.world.item.Item item) {
        return items.stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }
}
