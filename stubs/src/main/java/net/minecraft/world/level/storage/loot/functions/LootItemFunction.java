// Stand-in for Minecraft's LootItemFunction (Mojang names): what a loot entry does to its stack;
// the game's "minecraft:set_count" (a count, or a least and most count) is the one read.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction {

    ItemStack apply(ItemStack stack, LootContext context);

    Codec<LootItemFunction> CODEC = Codec.of(new Codec.Decoder<>() {
        @Override
        public <T> DataResult<LootItemFunction> parse(com.mojang.serialization.DynamicOps<T> ops, T input) {
            // Only minecraft:set_count is read, and its "add" and "conditions" fields are ignored,
            // unlike the game, which reads every registered function and with add adds to the
            // count.
            if (!(input instanceof JsonObject json) || !"minecraft:set_count".equals(json.get("function").getAsString()))
                return DataResult.error("Unknown loot function " + input);
            final JsonElement count = json.get("count");
            final int min = count.isJsonObject() ? count.getAsJsonObject().get("min").getAsInt() : count.getAsInt();
            final int max = count.isJsonObject() ? count.getAsJsonObject().get("max").getAsInt() : min;
            return DataResult.success((stack, context) -> {
                stack.setCount(min + context.getRandom().nextInt(max - min + 1));
                return stack;
            });
        }
    }, new Codec.Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(com.mojang.serialization.DynamicOps<T> ops, LootItemFunction value) {
            return DataResult.error("Loot functions are not written");
        }
    });
}
