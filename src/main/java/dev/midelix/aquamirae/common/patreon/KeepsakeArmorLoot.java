/*
 * A loot-table entry that emits one random keepsake stack per roll, leaving the choice entirely to
 * KeepsakeManager with the loot context's random source and registry resolver.
 */
package dev.midelix.aquamirae.common.patreon;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.registry.AquamiraeLootPoolEntries;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryType;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class KeepsakeArmorLoot extends LootPoolSingletonContainer {

    /**
     * The Unit argument only matches the codec's field list and is not stored.
     */
    protected KeepsakeArmorLoot(Unit unit, int pWeight, int pQuality, List<LootItemCondition> pConditions, List<LootItemFunction> pFunctions) {
        super(pWeight, pQuality, pConditions, pFunctions);
    }

    @Override
    protected void createItemStack(Consumer<ItemStack> stackConsumer, LootContext context) {
        // Passes ItemStack.EMPTY to the consumer when no keepsakes are loaded.
        stackConsumer.accept(KeepsakeManager.generateRandom(context.getRandom(), context.getResolver()));
    }

    @Override
    public LootPoolEntryType getType() {
        return AquamiraeLootPoolEntries.KEEPSAKE_ARMOR;
    }

    private Unit unit() {
        return Unit.INSTANCE;
    }

    /**
     * The optional "unit" field defaults to Unit.INSTANCE so the JSON may omit it; singletonFields
     * adds the weight, quality, conditions and functions.
     */
    public static final MapCodec<KeepsakeArmorLoot> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            Unit.CODEC.optionalFieldOf("unit", Unit.INSTANCE).forGetter(KeepsakeArmorLoot::unit)
    ).and(singletonFields(it)).apply(it, KeepsakeArmorLoot::new));

}
