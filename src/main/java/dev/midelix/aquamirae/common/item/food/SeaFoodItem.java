/*
 * Food item that can hand back a leftover item after eating, can force the enchantment glint, and
 * lists its food effects in the tooltip. The remainder is supplied lazily through a Supplier, and
 * a fresh stack is made each time eating finishes.
 */
package dev.midelix.aquamirae.common.item.food;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;

public class SeaFoodItem extends class_1792 {

    @Nullable
    private final Supplier<class_1792> remainder;
    private final boolean isFoil;

    public SeaFoodItem(class_1793 properties) {
        this(null, false, properties);
    }

    public SeaFoodItem(@Nullable Supplier<class_1792> remainder, class_1793 properties) {
        this(remainder, false, properties);
    }

    public SeaFoodItem(boolean isFoil, class_1793 properties) {
        this(null, isFoil, properties);
    }

    public SeaFoodItem(@Nullable Supplier<class_1792> remainder, boolean isFoil, class_1793 properties) {
        super(properties);
        this.remainder = remainder;
        this.isFoil = isFoil;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // A true isFoil forces the glint; otherwise the inherited rule decides.
        return this.isFoil || super.method_7886(stack);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 entity) {
        // Runs first so the emptiness check below sees the stack as the inherited code left it.
        final var original = super.method_7861(stack, world, entity);
        if (this.remainder == null) return original;

        final var result = this.remainder.get().method_7854();
        // When the last item was used up, the remainder is returned in its place: a stack of 1
        // yields the remainder, while a stack of 3 leaves 2 and continues below.
        if (stack.method_7960()) return result;
        // Only players get the remainder while items are left: it goes into the inventory, is
        // dropped if that fails, and is skipped when ability flag field_7477 is set; other
        // entities get nothing.
        if (entity instanceof class_1657 player && (!player.method_31549().field_7477 && !player.method_31548().method_7394(result)))
            player.method_7328(result, false);
        return stack;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        // Reads food properties from the stack's item and adds nothing when there are none or they
        // have no effects; the inherited tooltip is not called.
        final var foodProperties = stack.method_7909().method_19264();
        if (foodProperties == null) return;
        if (foodProperties.method_19235().isEmpty()) return;

        // Keeps only the first element of each pair and discards the paired value.
        final var foodEffects = foodProperties.method_19235().stream().map(Pair::getFirst).toList();
        class_1844.method_8065(foodEffects, tooltip, 1.0F);
    }
}
