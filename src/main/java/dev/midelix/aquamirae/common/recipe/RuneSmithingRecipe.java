/*
 * Defines a smithing recipe that applies a Rune of the Storm to a tool, weapon or armor piece with
 * the template slot left empty. matches accepts only a tiered item or armor that carries neither
 * rune component. assemble copies that base and adds the protection component to armor or the
 * damage component to anything else. The recipe has no data of its own, so the serializer's codecs
 * always produce the single shared instance.
 */
package dev.midelix.aquamirae.common.recipe;

import com.mojang.serialization.MapCodec;

import dev.midelix.aquamirae.common.component.RuneDamage;
import dev.midelix.aquamirae.common.component.RuneProtection;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.aquamirae.registry.AquamiraeRecipeSerializers;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.Level;

@SuppressWarnings("deprecation")
public class RuneSmithingRecipe implements SmithingRecipe {

    /**
     * One stateless instance serves every use, since nothing in the recipe varies.
     */
    public static final RuneSmithingRecipe SHARED = new RuneSmithingRecipe();

    public boolean isTemplateIngredient(ItemStack stack) {
        return stack.isEmpty();
    }

    /**
     * Rejecting stacks that already carry either rune component stops a rune from being applied
     * twice.
     */
    public boolean isBaseIngredient(ItemStack stack) {
        return (stack.getItem() instanceof TieredItem ||
                stack.getItem() instanceof ArmorItem) &&
                !stack.has(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE) &&
                !stack.has(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION);
    }

    public boolean isAdditionIngredient(ItemStack stack) {
        return stack.is(AquamiraeItems.RUNE_OF_THE_STORM.get());
    }

    @Override
    public boolean matches(SmithingRecipeInput input, Level level) {
        return isTemplateIngredient(input.template()) &&
                isBaseIngredient(input.base()) &&
                isAdditionIngredient(input.addition());
    }

    @Override
    public ItemStack assemble(SmithingRecipeInput input, HolderLookup.Provider provider) {
        // Copying keeps the base's other components and leaves the input stack itself unchanged.
        var result = input.base().copy();
        if (result.getItem() instanceof ArmorItem) {
            result.set(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION, RuneProtection.SHARED);
        } else {
            result.set(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE, RuneDamage.SHARED);
        }
        return result;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        // The output depends on the base item, so there is no fixed result to show; assemble
        // produces the real one.
        return ItemStack.EMPTY;
    }

    @Override
    public RecipeSerializer<RuneSmithingRecipe> getSerializer() {
        return AquamiraeRecipeSerializers.RUNE_SMITHING;
    }

    public static class Serializer implements RecipeSerializer<RuneSmithingRecipe> {

        /**
         * Unit codecs read and write nothing and always yield SHARED, so the recipe needs no
         * fields in data files or network packets.
         */
        public static final MapCodec<RuneSmithingRecipe> CODEC = MapCodec.unit(RuneSmithingRecipe.SHARED);
        public static final StreamCodec<RegistryFriendlyByteBuf, RuneSmithingRecipe> STREAM_CODEC = StreamCodec.unit(RuneSmithingRecipe.SHARED);

        public MapCodec<RuneSmithingRecipe> codec() {return CODEC;}
        public StreamCodec<RegistryFriendlyByteBuf, RuneSmithingRecipe> streamCodec() {return STREAM_CODEC;}
    }

}
