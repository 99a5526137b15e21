/*
 * Builds the tooltip section that lists an ability set's tiers for an item, greyed or lit
 * according to how many pieces of the set the local player wears. The static factory bakes each
 * displayable tier into a TierData holding its styled name, wrapped description and active flag.
 * The width pass measures every tier and stores the widest name, and the render pass uses that
 * stored value to right-align names into one column with icons beside it. Each tier is drawn with
 * a stretched connector to the next tier, chosen by whether that next tier is active.
 */
package dev.midelix.aquamirae.client.screen.tooltip;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.api.common.ability.Ability;
import dev.midelix.aquamirae.api.common.ability.AbilitySetTier;
import dev.midelix.aquamirae.api.common.ability.AbilitySetTooltip;
import dev.midelix.fragmentum.api.common.tooltip.TooltipOptions;
import dev.midelix.fragmentum.api.common.tooltip.Tooltips;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ClientAbilitySetTooltip implements ClientTooltipComponent {

    /**
     * Gold set name drawn on the first 14-pixel row, above all tiers.
     */
    private final Component title;
    private final List<TierData> bakedTiers;
    private final ResourceLocation texture;
    /**
     * Stays -1 until the width pass runs; rendering reads it to place the shared icon column.
     */
    private int maxNameWidth = -1;

    public static ClientAbilitySetTooltip create(final AbilitySetTooltip tooltip) {

        // Throws if no local player exists, because piece counts and ability descriptions are
        // computed for that player.
        final LocalPlayer player = Objects.requireNonNull(Minecraft.m_91087_().f_91074_);
        final var pieces = tooltip.set().countPieces(player);
        final List<AbilitySetTier> tiers = tooltip.set().tiers();
        final var bakedTiers = new ArrayList<TierData>(tiers.size());
        for (final var tier : tiers) {
            // Tiers hidden for this item get no row at all, so the index-based neighbour checks in
            // rendering only see shown tiers.
            if (!tier.shouldDisplay(tooltip.item())) continue;
            final var baked = TierData.create(player, pieces, tier.requiredPieces(), tier.ability());
            bakedTiers.add(baked);
        }

        // The translation key comes from the set identifier with the ability_set prefix.
        final MutableComponent abilitySetName = Component.m_237115_(tooltip.set().identifier().m_214296_("ability_set"));
        return new ClientAbilitySetTooltip(abilitySetName.m_130940_(ChatFormatting.GOLD), bakedTiers);
    }

    private ClientAbilitySetTooltip(
            final Component title,
            final List<TierData> bakedTiers) {

        this.title = title;
        this.bakedTiers = bakedTiers;
        this.texture = Aquamirae.id("textures/gui/ability/gem_blue.png");
    }

    @Override
    public int m_142103_() {

        // 14 pixels for the title row, then each tier's own height.
        var height = 14;
        for (final var tier : bakedTiers) height += tier.getHeight();
        return height;
    }

    @Override
    public int m_142069_(final Font font) {

        int maxName = 0;
        for (final var tier : bakedTiers) {
            tier.cacheWidths(font);
            if (tier.nameWidth > maxName) maxName = tier.nameWidth;
        }
        // Stored for rendering, so every tier name right-aligns to the same icon column.
        maxNameWidth = maxName;

        var width = font.m_92852_(title);
        for (final var tier : bakedTiers) {
            // Name column plus 14 pixels for the icon plus the widest description line; names 30
            // and 40 wide with a 100-pixel description give 40 + 14 + 100 = 154.
            final var tierWidth = maxName + 14 + tier.descriptionWidth;
            if (tierWidth > width) width = tierWidth;
        }

        return width;
    }

    @Override
    public void m_183452_(final Font font, final int x, final int y, final GuiGraphics graphics) {

        graphics.m_280430_(font, title, x, y, -1);
        int index = 0, offset = 14;
        for (final var tier : bakedTiers) {
            // The last tier draws no connector, and its next tier counts as inactive.
            final var last = index == bakedTiers.size() - 1;
            final var nextActive = !last && bakedTiers.get(index + 1).active();
            tier.renderImage(texture, font, x, y + offset, graphics, last, nextActive, maxNameWidth);
            offset += tier.getHeight();
            index++;
        }
    }

    private static final class TierData {

        private final Component name;
        private final List<Component> description;
        private final boolean active;
        private int nameWidth = -1;
        private int descriptionWidth = -1;

        private TierData(
                final Component name,
                final List<Component> description,
                final boolean active) {

            this.name = name;
            this.description = description;
            this.active = active;
        }

        public static TierData create(
                final LivingEntity entity,
                final int pieces,
                final int tier,
                final Ability ability) {

            // A tier is active once the worn piece count reaches its requirement; 3 pieces against
            // a 4-piece tier stays inactive and dark grey.
            final var isActive = pieces >= tier;
            final var style = Style.f_131099_.m_131140_(isActive ? ChatFormatting.GRAY : ChatFormatting.DARK_GRAY);
            return new TierData(
                    Component.m_237110_(tier == 1 ? "ability.aquamirae.piece" : "ability.aquamirae.pieces", tier).m_130948_(style),
                    Tooltips.INSTANCE.process(
                            ability.getFormattedDescription(entity, isActive),
                            TooltipOptions.Companion.builder()
                                    .withMaxLineLength(32)
                                    .withDefaultStyle(style)
                                    .build()),
                    isActive);
        }

        public boolean active() {

            return active;
        }

        public int getHeight() {

            // Ten pixels per description line, at least one line, plus 3 pixels of spacing; three
            // lines give 33 and an empty description gives 13.
            return Math.max(10, description.size() * 10) + 3;
        }

        void cacheWidths(final Font font) {

            // A non-negative name width marks the widths as already measured, so repeated width
            // and render passes measure only once.
            if (nameWidth >= 0) return;
            nameWidth = font.m_92852_(name);
            int maxDesc = 0;
            for (final var line : description) {
                final var w = font.m_92852_(line);
                if (w > maxDesc) maxDesc = w;
            }
            descriptionWidth = maxDesc;
        }

        public void renderImage(
                final ResourceLocation texture,
                final Font font,
                final int x,
                final int y,
                final GuiGraphics graphics,
                final boolean last,
                final boolean nextActive,
                final int maxNameWidth) {

            cacheWidths(font);
            // Right-aligns the name against the column: a 30-pixel name in a 50-pixel column
            // starts at x + 20.
            final int nameX = x + (maxNameWidth - nameWidth);
            graphics.m_280430_(font, name, nameX, y, -1);
            final int iconX = x + maxNameWidth;
            if (!last) {
                // Connector stretched vertically down to the next tier's icon
                graphics.m_280168_().m_85836_();
                graphics.m_280168_().m_252880_(iconX - 1, y + 3, 0.0F);
                // The 15-pixel connector sprite is scaled by height / 15, so it spans exactly this
                // tier's height; a 23-pixel tier scales it by about 1.53.
                graphics.m_280168_().m_85841_(1.0F, 0.2F / 3 * getHeight(), 1.0F);
                // Connector sprite at u 0, taken from row 16 when the next tier is active and row
                // 0 otherwise, in a 48 by 32 sheet.
                graphics.m_280163_(texture, 0, 0, 0.0F, nextActive ? 16.0F : 0.0F, 15, 15, 48, 32);
                graphics.m_280168_().m_85849_();
            }
            // Inactive tiers use the sprite at (16, 0), active tiers followed by an active one use
            // (16, 16), and active tiers followed by an inactive one or ending the list use (32,
            // 0).
            graphics.m_280163_(texture, iconX - 1, y - 4, active && !nextActive ? 32.0F : 16.0F, active && nextActive ? 16.0F : 0, 15, 15, 48, 32);
            final int descX = iconX + 14;
            int offset = 0;
            for (final var line : description) {
                graphics.m_280430_(font, line, descX, y + offset, -1);
                // Ten-pixel line spacing matches the per-line height reported by getHeight.
                offset += 10;
            }
        }
    }
}
