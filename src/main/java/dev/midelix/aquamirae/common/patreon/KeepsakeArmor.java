/*
 * Describes sets of named armor pieces read from configuration and turns one of them into a fully
 * decorated item stack. A KeepsakeArmor holds shared defaults for lore, dye colour, trim and
 * enchantments, plus a list of ItemConfig entries. generateRandom picks one entry uniformly, and
 * that entry's generate builds the stack, using its own override for each decoration when present
 * and falling back to the parent's value otherwise. Trim and enchantment values are stored as
 * resource keys and resolved against the HolderGetter.Provider at generation time, so generation
 * throws if a key is absent from its registry.
 */
package dev.midelix.aquamirae.common.patreon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.component.Keepsake;
import dev.midelix.aquamirae.config.ConfiguredAttribute;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.fragmentum.api.common.color.RGB;
import dev.midelix.fragmentum.api.common.tooltip.TooltipOptions;
import dev.midelix.fragmentum.api.common.tooltip.Tooltips;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * The nickname is written onto every generated stack through the KEEPSAKE component, and each
 * optional field is a default for every item in the list.
 */
public record KeepsakeArmor(
        String nickname,
        Optional<String> lore,
        Optional<RGB> dyedColor,
        Optional<ArmorTrimConfig> armorTrim,
        Optional<EnchantmentConfig> enchantments,
        List<ItemConfig> items
) {

    /**
     * Returns ItemStack.EMPTY for an empty item list, because nextInt(0) would throw; otherwise
     * each item is equally likely, e.g. with three items nextInt(3) yields 0, 1 or 2.
     */
    public ItemStack generateRandom(RandomSource randomSource, HolderGetter.Provider provider) {
        if (items.isEmpty()) return ItemStack.EMPTY;
        return items.get(randomSource.nextInt(items.size()))
                .generate(this, randomSource, provider);
    }

    /**
     * One concrete piece; each Optional ending in Override replaces the matching KeepsakeArmor
     * default when present.
     */
    public record ItemConfig(
            Item item,
            String name,
            Optional<String> loreOverride,
            Optional<RGB> dyedColorOverride,
            Optional<ArmorTrimConfig> armorTrimOverride,
            Optional<EnchantmentConfig> enchantmentOverride,
            List<ConfiguredAttribute> attributes
    ) {

        public ItemStack generate(
                KeepsakeArmor armor,
                RandomSource randomSource,
                HolderGetter.Provider provider
        ) {
            // Starts from the item's default instance so its default components remain and only
            // those set below are replaced.
            final var stack = item.getDefaultInstance();
            stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
            stack.set(AquamiraeDataComponents.KEEPSAKE, new Keepsake(armor.nickname));
            // Optional.or consults the parent only when this item's override is empty, so an
            // override wins; when both are empty the component is left untouched.
            armorTrimOverride.or(armor::armorTrim).ifPresent(it -> applyTrim(stack, it, provider));
            dyedColorOverride.or(armor::dyedColor).ifPresent(it -> applyColor(stack, it.decimal()));
            loreOverride.or(armor::lore).ifPresent(it -> applyLore(stack, it));
            enchantmentOverride.or(armor::enchantments).ifPresent(it -> applyEnchantments(stack, it, provider));
            // Attributes are applied last and on every call, whatever the overrides are.
            applyAttributes(stack, randomSource);
            return stack;
        }

        private static void applyLore(ItemStack stack, String lore) {
            // The literal lore text is run through the tooltip processor with the LORE options,
            // and the result becomes the stack's lore component.
            stack.set(DataComponents.LORE, new ItemLore(Tooltips.INSTANCE.process(Component.literal(lore), TooltipOptions.Companion.getLORE())));
        }

        private static void applyColor(ItemStack stack, int color) {
            // The false flag keeps the dye colour line out of the tooltip.
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color, false));
        }

        /**
         * getOrThrow throws when the pattern or material key is missing from its registry, which
         * aborts generation of the whole stack.
         */
        private static void applyTrim(ItemStack stack, ArmorTrimConfig trimConfig, HolderGetter.Provider provider) {
            final var patternHolder = provider.lookupOrThrow(Registries.TRIM_PATTERN).getOrThrow(trimConfig.pattern);
            final var materialHolder = provider.lookupOrThrow(Registries.TRIM_MATERIAL).getOrThrow(trimConfig.material);
            // The false flag keeps the trim description out of the tooltip.
            final var trim = new ArmorTrim(materialHolder, patternHolder, false);
            stack.set(DataComponents.TRIM, trim);
        }

        /**
         * Each map entry becomes one enchantment at its mapped level, applied in map iteration
         * order; a missing key throws before any later entries are applied.
         */
        private static void applyEnchantments(ItemStack stack, EnchantmentConfig enchantments, HolderGetter.Provider provider) {
            final var lookup = provider.lookupOrThrow(Registries.ENCHANTMENT);
            for (final var enchantData : enchantments.enchantments.entrySet()) {
                final var holder = lookup.getOrThrow(enchantData.getKey());
                stack.enchant(holder, enchantData.getValue());
            }
        }

        private void applyAttributes(ItemStack stack, RandomSource randomSource) {
            // Items that are not ArmorItem get no attribute component, so both the configured
            // attributes and the resilience bonus are skipped for them.
            if (!(stack.getItem() instanceof ArmorItem armorItem)) return;

            final var builder = ItemAttributeModifiers.builder();
            // One id per armor type, e.g. a chestplate gives "armor.chestplate" in the mod
            // namespace, and every modifier on this stack shares it.
            final var modifierId = Aquamirae.id("armor." + armorItem.getType().getName());
            final var slotGroup = EquipmentSlotGroup.bySlot(armorItem.getType().getSlot());

            for (final var configuredAttribute : attributes) {
                // Entries that fail isValid are skipped silently instead of failing generation.
                if (!configuredAttribute.isValid()) continue;
                // The value is resolved on each call with the loot random source, so two stacks
                // from the same config can roll different amounts.
                builder.add(
                        configuredAttribute.attribute(),
                        new AttributeModifier(
                                modifierId, configuredAttribute.value().resolve(randomSource),
                                configuredAttribute.operation().getModifierOperation()),
                        slotGroup
                );
            }

            // Every armor keepsake also gets Depths Resilience at 0.15 with ADD_MULTIPLIED_BASE,
            // i.e. +15% of the base value, in the piece's slot group.
            builder.add(AquamiraeAttributes.DEPTHS_RESILIENCE.holder(),
                    new AttributeModifier(modifierId, 0.15, AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
                    slotGroup
            );

            // Setting this component replaces the item's default attribute modifiers, so the stack
            // carries only the modifiers built here.
            stack.set(DataComponents.ATTRIBUTE_MODIFIERS, builder.build());
        }

        /**
         * JSON for one item: "item" (a registry id), "name" and "attributes" (a list, which may be
         * empty) are required; the other fields are optional overrides.
         */
        public static final Codec<ItemConfig> CODEC = RecordCodecBuilder.create(it -> it.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(ItemConfig::item),
                Codec.STRING.fieldOf("name").forGetter(ItemConfig::name),
                Codec.STRING.optionalFieldOf("lore").forGetter(ItemConfig::loreOverride),
                RGB.Companion.getCODEC().optionalFieldOf("dyed_color").forGetter(ItemConfig::dyedColorOverride),
                ArmorTrimConfig.CODEC.optionalFieldOf("armor_trim").forGetter(ItemConfig::armorTrimOverride),
                EnchantmentConfig.CODEC.optionalFieldOf("enchantments").forGetter(ItemConfig::enchantmentOverride),
                ConfiguredAttribute.CODEC.listOf().fieldOf("attributes").forGetter(ItemConfig::attributes)
        ).apply(it, ItemConfig::new));

    }

    /**
     * Maps enchantment keys to levels and is encoded as a plain JSON object keyed by enchantment
     * id.
     */
    public record EnchantmentConfig(Map<ResourceKey<Enchantment>, Integer> enchantments) {
        public static final Codec<EnchantmentConfig> CODEC = Codec.unboundedMap(ResourceKey.codec(Registries.ENCHANTMENT), Codec.INT)
                .xmap(EnchantmentConfig::new, EnchantmentConfig::enchantments);
    }

    /**
     * Both the pattern id and the material id are required.
     */
    public record ArmorTrimConfig(ResourceKey<TrimPattern> pattern, ResourceKey<TrimMaterial> material) {
        public static final Codec<ArmorTrimConfig> CODEC = RecordCodecBuilder.create(it -> it.group(
                ResourceKey.codec(Registries.TRIM_PATTERN).fieldOf("pattern").forGetter(ArmorTrimConfig::pattern),
                ResourceKey.codec(Registries.TRIM_MATERIAL).fieldOf("material").forGetter(ArmorTrimConfig::material)
        ).apply(it, ArmorTrimConfig::new));
    }

    /**
     * Top-level JSON: "nickname" and "items" are required, and the other fields are the shared
     * defaults.
     */
    public static final Codec<KeepsakeArmor> CODEC = RecordCodecBuilder.create(it -> it.group(
            Codec.STRING.fieldOf("nickname").forGetter(KeepsakeArmor::nickname),
            Codec.STRING.optionalFieldOf("lore").forGetter(KeepsakeArmor::lore),
            RGB.Companion.getCODEC().optionalFieldOf("dyed_color").forGetter(KeepsakeArmor::dyedColor),
            ArmorTrimConfig.CODEC.optionalFieldOf("armor_trim").forGetter(KeepsakeArmor::armorTrim),
            EnchantmentConfig.CODEC.optionalFieldOf("enchantments").forGetter(KeepsakeArmor::enchantments),
            ItemConfig.CODEC.listOf().fieldOf("items").forGetter(KeepsakeArmor::items)
    ).apply(it, KeepsakeArmor::new));

}
