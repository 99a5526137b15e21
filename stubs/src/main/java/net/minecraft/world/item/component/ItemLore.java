// Stand-in for Minecraft's ItemLore (Mojang names, 1.21): lines of lore under a stack's name.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;

public record ItemLore(List<Component> lines) implements TooltipProvider {

    @Override
    public void addToTooltip(Item.TooltipContext context, Consumer<Component> consumer, TooltipFlag flag) {
        // Unstyled here; the game italicises.
        lines.forEach(consumer);
    }
}
