// Stand-in for Minecraft's LootItemCondition (Mojang names): whether a loot entry applies; the
// game's "minecraft:random_chance" is the one read.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition {

    boolean test(LootContext context);

    Codec<LootItemCondition> CODEC = Codec.of(new Codec.Decoder<>() {
        @Override
        public <T> DataResult<LootItemCondition> parse(com.mojang.serialization.DynamicOps<T> ops, T input) {
            // Any condition other than minecraft:random_chance fails to read here, while the game
            // reads many more kinds.
            if (!(input instanceof JsonObject json) || !"minecraft:random_chance".equals(json.get("condition").getAsString()))
                return DataResult.error("Unknown loot condition " + input);
            final var chance = json.get("chance").getAsFloat();
            return DataResult.success(context -> context.getRandom().nextFloat() < chance);
        }
    }, new Codec.Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(com.mojang.serialization.DynamicOps<T> ops, LootItemCondition value) {
            return DataResult.error("Loot conditions are not written");
        }
    });
}
