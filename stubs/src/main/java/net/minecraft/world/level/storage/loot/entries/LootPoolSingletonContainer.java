// Stand-in for Minecraft's LootPoolSingletonContainer (Mojang names, 1.21): a loot pool entry
// making one stack, with its weight, quality, conditions and functions (the fields every entry
// reads, singletonFields).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer {
    protected final int weight;
    protected final int quality;
    protected final List<LootItemCondition> conditions;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        this.weight = weight;
        this.quality = quality;
        this.conditions = conditions;
        this.functions = functions;
    }

    /**
     * In the game an entry's weight is its weight plus quality times the roll's luck, floored and
     * at least zero; this stub ignores quality and luck.
     */
    public int weight() {
        return weight;
    }

    protected abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    public abstract LootPoolEntryType getType();

    /**
     * When its conditions hold, the entry's stack, through its functions.
     */
    public void expand(Consumer<ItemStack> output, LootContext context) {
        for (final var condition : conditions) if (!condition.test(context)) return;
        createItemStack(stack -> {
            for (final var function : functions) stack = function.apply(stack, context);
            output.accept(stack);
        }, context);
    }

    protected static <T extends LootPoolSingletonContainer> RecordCodecBuilder.P4<T, Integer, Integer, List<LootItemCondition>, List<LootItemFunction>> singletonFields(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(
                Codec.INT.optionalFieldOf("weight", 1).forGetter(entry -> entry.weight),
                Codec.INT.optionalFieldOf("quality", 0).forGetter(entry -> entry.quality),
                LootItemCondition.CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(entry -> entry.conditions),
                LootItemFunction.CODEC.listOf().optionalFieldOf("functions", List.of()).forGetter(entry -> entry.functions));
    }
}
