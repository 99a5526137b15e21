// Stand-in for Minecraft's LootPool (Mojang names): rolled a number of times between its least
// and most rolls, each roll picking one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;

public record LootPool(int minRolls, int maxRolls, List<LootPoolSingletonContainer> entries) {

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        final var random = context.getRandom();
        final var rolls = minRolls + (maxRolls > minRolls ? random.nextInt(maxRolls - minRolls + 1) : 0);
        // Ignores quality and checks conditions after picking, unlike the game.
        final var total = entries.stream().mapToInt(LootPoolSingletonContainer::weight).sum();
        for (int roll = 0; roll < rolls && total > 0; roll++) {
            var pick = random.nextInt(total);
            for (final var entry : entries) {
                pick -= entry.weight();
                if (pick >= 0) continue;
                entry.expand(output, context);
                break;
            }
        }
    }
}
