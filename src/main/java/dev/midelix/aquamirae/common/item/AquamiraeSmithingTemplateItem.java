/*
 * Smithing template item for the mod's two upgrades, terrible and abyssal, built through two
 * factory methods that fill in the vanilla template's texts and slot icons. Each text is a
 * translatable component whose key Util.makeDescriptionId forms from a mod id, so the terrible
 * description key has the shape upgrade.<namespace>.terrible. Every template also carries the
 * mod's own tooltip data component, added in the constructor on top of the components the parent
 * sets up.
 */
package dev.midelix.aquamirae.common.item;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.component.ItemTooltip;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.item.SmithingTemplateItem;

public class AquamiraeSmithingTemplateItem extends SmithingTemplateItem {

    /**
     * The description is gray and the applies-to and ingredients lines blue, as in the vanilla
     * templates; the two slot descriptions carry no style.
     */
    private static final Component TERRIBLE_DESCRIPTION = Component
            .translatable(Util.makeDescriptionId("upgrade", Aquamirae.id("terrible")))
            .withStyle(ChatFormatting.GRAY);
    private static final Component TERRIBLE_APPLIES_TO = Component
            .translatable(Util.makeDescriptionId("item", Aquamirae.id("terrible_upgrade_smithing_template.applies_to")))
            .withStyle(ChatFormatting.BLUE);
    private static final Component TERRIBLE_INGREDIENTS = Component
            .translatable(Util.makeDescriptionId("item", Aquamirae.id("terrible_upgrade_smithing_template.ingredients")))
            .withStyle(ChatFormatting.BLUE);
    private static final Component TERRIBLE_BASE_SLOT_DESCRIPTION = Component
            .translatable(Util.makeDescriptionId("item", Aquamirae.id("terrible_upgrade_smithing_template.base_slot_description")));
    private static final Component TERRIBLE_ADDITIONS_SLOT_DESCRIPTION = Component
            .translatable(Util.makeDescriptionId("item", Aquamirae.id("terrible_upgrade_smithing_template.additions_slot_description")));

    /**
     * The abyssal texts mirror the terrible ones key for key, differing only in the id passed to
     * Aquamirae.id.
     */
    private static final Component ABYSSAL_DESCRIPTION = Component
            .translatable(Util.makeDescriptionId("upgrade", Aquamirae.id("abyssal")))
            .withStyle(ChatFormatting.GRAY);
    private static final Component ABYSSAL_APPLIES_TO = Component
            .translatable(Util.makeDescriptionId("item", Aquamirae.id("abyssal_upgrade_smithing_template.applies_to")))
            .withStyle(ChatFormatting.BLUE);
    private static final Component ABYSSAL_INGREDIENTS = Component
            .translatable(Util.makeDescriptionId("item", Aquamirae.id("abyssal_upgrade_smithing_template.ingredients")))
            .withStyle(ChatFormatting.BLUE);
    private static final Component ABYSSAL_BASE_SLOT_DESCRIPTION = Component
            .translatable(Util.makeDescriptionId("item", Aquamirae.id("abyssal_upgrade_smithing_template.base_slot_description")));
    private static final Component ABYSSAL_ADDITIONS_SLOT_DESCRIPTION = Component
            .translatable(Util.makeDescriptionId("item", Aquamirae.id("abyssal_upgrade_smithing_template.additions_slot_description")));

    /**
     * Both templates share this single tooltip value, read from the
     * tooltip.aquamirae.smithing_template key.
     */
    private static final ItemTooltip TOOLTIP = ItemTooltip.translate("tooltip.aquamirae.smithing_template", 2, true, false);

    public AquamiraeSmithingTemplateItem(
            Component appliesTo,
            Component ingredients,
            Component upgradeDescription,
            Component baseSlotDescription,
            Component additionsSlotDescription,
            List<ResourceLocation> baseSlotEmptyIcons,
            List<ResourceLocation> additionalSlotEmptyIcons,
            FeatureFlag... requiredFeatures) {
        // The parent must run first so components() returns its map; composite then lays the
        // tooltip component over it, its entries taking precedence.
        super(appliesTo, ingredients, upgradeDescription, baseSlotDescription, additionsSlotDescription, baseSlotEmptyIcons, additionalSlotEmptyIcons, requiredFeatures);
        this.components = DataComponentMap.composite(components(),
                DataComponentMap.builder()
                        .set(AquamiraeDataComponents.TOOLTIP, TOOLTIP)
                        .build());
    }

    /**
     * The base slot shows the four empty armor slot icons and the addition slot the amethyst shard
     * icon; no required feature flags are passed.
     */
    public static AquamiraeSmithingTemplateItem createTerribleUpgradeTemplate() {
        return new AquamiraeSmithingTemplateItem(
                TERRIBLE_APPLIES_TO,
                TERRIBLE_INGREDIENTS,
                TERRIBLE_DESCRIPTION,
                TERRIBLE_BASE_SLOT_DESCRIPTION,
                TERRIBLE_ADDITIONS_SLOT_DESCRIPTION,
                List.of(
                        ResourceLocation.withDefaultNamespace("item/empty_armor_slot_helmet"),
                        ResourceLocation.withDefaultNamespace("item/empty_armor_slot_chestplate"),
                        ResourceLocation.withDefaultNamespace("item/empty_armor_slot_leggings"),
                        ResourceLocation.withDefaultNamespace("item/empty_armor_slot_boots")
                ),
                List.of(
                        ResourceLocation.withDefaultNamespace("item/empty_slot_amethyst_shard")
                ));
    }

    /**
     * Icons match the terrible template and only the texts differ; which items the slots accept is
     * not decided here.
     */
    public static AquamiraeSmithingTemplateItem createAbyssalUpgradeTemplate() {
        return new AquamiraeSmithingTemplateItem(
                ABYSSAL_APPLIES_TO,
                ABYSSAL_INGREDIENTS,
                ABYSSAL_DESCRIPTION,
                ABYSSAL_BASE_SLOT_DESCRIPTION,
                ABYSSAL_ADDITIONS_SLOT_DESCRIPTION,
                List.of(
                        ResourceLocation.withDefaultNamespace("item/empty_armor_slot_helmet"),
                        ResourceLocation.withDefaultNamespace("item/empty_armor_slot_chestplate"),
                        ResourceLocation.withDefaultNamespace("item/empty_armor_slot_leggings"),
                        ResourceLocation.withDefaultNamespace("item/empty_armor_slot_boots")
                ),
                List.of(
                        ResourceLocation.withDefaultNamespace("item/empty_slot_amethyst_shard")
                ));
    }
}
