// Stand-in for Minecraft's TooltipProvider (Mojang names, 1.21): a stack component that adds lines
// to the stack's tooltip. It hands the intermediary call to the Mojang-named method.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9299;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;

public interface TooltipProvider extends class_9299 {

    void addToTooltip(Item.TooltipContext context, Consumer<Component> consumer, TooltipFlag flag);

    @Override
    default void method_57409(class_1792.class_9635 context, Consumer<class_2561> consumer, class_1836 flag) {
        addToTooltip(context, line -> consumer.accept((class_2561) line), flag);
    }
}
