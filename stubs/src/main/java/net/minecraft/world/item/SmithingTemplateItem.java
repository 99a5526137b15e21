// Stand-in for Minecraft's SmithingTemplateItem (Mojang names, 1.21): a smithing template, with
// the texts of its tooltip (what it applies to, its ingredients, its upgrade).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlag;

public class SmithingTemplateItem extends class_1792 {
    private final Component appliesTo;
    private final Component ingredients;
    private final Component upgradeDescription;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription,
                                Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons,
                                List<ResourceLocation> additionalSlotEmptyIcons, FeatureFlag... requiredFeatures) {
        super(new Item.Properties());
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
        this.upgradeDescription = upgradeDescription;
    }

    /**
     * The template's lines: its upgrade, then what it applies to and its ingredients.
     */
    @Override
    public void method_7851(net.minecraft.class_1799 stack, net.minecraft.class_1937 level, List<net.minecraft.class_2561> tooltip, net.minecraft.class_1836 flag) {
        // Three bare lines, without the game's blank line, headings and indent.
        tooltip.add((net.minecraft.class_2561) upgradeDescription);
        tooltip.add((net.minecraft.class_2561) appliesTo);
        tooltip.add((net.minecraft.class_2561) ingredients);
    }
}
