// Stand-in for Minecraft's LootTable under its intermediary name.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;

public class class_52 extends LootTable {
    public static final class_52 field_948 = new class_52(List.of());

    public class_52(List<LootPool> pools) {
        super(pools);
    }

    /**
     * Rolls the table with the parameters: each stack it yields goes to the consumer.
     */
    public void method_51882(class_8567 params, Consumer<class_1799> output) {
        getRandomItems(new LootContext(params, params.level().getRandom()), stack -> output.accept((class_1799) stack));
    }
}
