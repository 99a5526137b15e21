// Stand-in for Minecraft's LootTable (Mojang names): pools of entries rolled into item stacks.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools;

    public LootTable(List<LootPool> pools) {
        this.pools = List.copyOf(pools);
    }

    public void getRandomItems(LootContext context, Consumer<ItemStack> output) {
        for (final var pool : pools) pool.addRandomItems(stack -> {
            if (!stack.isEmpty()) output.accept(stack);
        }, context);
    }
}
