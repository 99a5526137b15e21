/*
 * Renders an ability set tooltip as a gold title followed by one row per displayed tier, each with
 * a piece-count label, a connector icon and a wrapped description. create does the data work once.
 * It counts the local player's pieces, bakes a TierData for each tier shown for the stack's item,
 * then sets each tier's progress toward the next one shown. getWidth caches text widths and the
 * widest label. renderImage uses that label width to right-align labels, so the icons line up in
 * one column.
 */
package dev.midelix.aquamirae.client.screen.tooltip;

import dev.midelix.aquamirae.api.common.ability.Ability;
import dev.midelix.aquamirae.api.common.ability.AbilityHelper;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.api.common.ability.AbilitySetTier;
import dev.midelix.aquamirae.api.common.ability.AbilitySetTooltip;
import dev.midelix.aquamirae.api.common.ability.AbilityStyle;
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

    private final Component title;
    private final List<TierData> bakedTiers;
    private final ResourceLocation texture;
    /**
     * Widest tier label, set by getWidth; it is -1 until then, and renderImage relies on it.
     */
    private int maxNameWidth = -1;

    public static ClientAbilitySetTooltip create(AbilitySetTooltip tooltip) {
        final AbilitySet abilitySet = tooltip.abilitySet().value();
        // Throws if there is no local player.
        final LocalPlayer player = Objects.requireNonNull(Minecraft.getInstance().player);
        final var pieces = AbilityHelper.countPiecesForTooltip(tooltip.abilitySet(), player, tooltip.stack());
        final List<AbilitySetTier> tiers = abilitySet.tiers();
        final var bakedTiers = new ArrayList<TierData>(tiers.size());

        for (final var tier : tiers) {
            // Hidden tiers are dropped before progress is set, so connectors only link tiers that
            // are shown.
            if (!tier.shouldDisplay(tooltip.stack().getItem())) continue;
            final var bakedTier = TierData.create(player, pieces, tier.requiredPieces(), abilitySet, tier.ability());
            bakedTiers.add(bakedTier);
        }

        // The last tier has no successor, so its progress stays 0 and it draws no connector.
        for (int i = 0; i < bakedTiers.size() - 1; ++i) {
            final var current = bakedTiers.get(i);
            final var next = bakedTiers.get(i + 1);
            current.setProgress(pieces, current.requiredPieces, next.requiredPieces);
        }

        MutableComponent title = abilitySet.displayName().copy().withStyle(ChatFormatting.GOLD);
        return new ClientAbilitySetTooltip(title, abilitySet.style(), bakedTiers);
    }

    private ClientAbilitySetTooltip(Component title, AbilityStyle style, List<TierData> bakedTiers) {
        this.title = title;
        this.bakedTiers = bakedTiers;
        this.texture = style.texture();
    }

    @Override
    public int getHeight() {
        // 14 px for the title row, plus each tier's height.
        var height = 14;
        for (var tier : this.bakedTiers) {
            height += tier.getHeight();
        }
        return height;
    }

    @Override
    public int getWidth(Font font) {
        var maxName = 0;
        for (var tier : this.bakedTiers) {
            tier.cacheWidths(font);
            if (tier.nameWidth > maxName) maxName = tier.nameWidth;
        }
        this.maxNameWidth = maxName;

        var width = font.width(this.title);
        for (var tier : this.bakedTiers) {
            // Row width is the label column, plus 14 px for the icon, plus the widest description
            // line.
            final var tierWidth = maxName + 14 + tier.descriptionWidth;
            if (tierWidth > width) width = tierWidth;
        }
        return width;
    }

    @Override
    public void renderImage(Font font, int x, int y, GuiGraphics graphics) {
        graphics.drawString(font, this.title, x, y, 0xFFFFFFFF);

        var offset = 14;
        for (var index = 0; index < this.bakedTiers.size(); index++) {
            final var tier = this.bakedTiers.get(index);
            final var isLast = index == this.bakedTiers.size() - 1;
            // Whether the next tier is active picks the icon variant that joins the connector
            // below.
            final var isNextActive = !isLast && this.bakedTiers.get(index + 1).active();
            tier.renderImage(this.texture, font, x, y + offset, graphics, isLast, isNextActive, this.maxNameWidth);
            offset += tier.getHeight();
        }
    }

    private static final class TierData {

        private final Component name;
        private final List<Component> description;
        private final boolean active;
        private final int requiredPieces;

        private float progress;
        private int nameWidth = -1;
        private int descriptionWidth = -1;

        private TierData(Component name, List<Component> description, boolean active, int requiredPieces) {
            this.name = name;
            this.description = description;
            this.active = active;
            this.requiredPieces = requiredPieces;
        }

        public static TierData create(LivingEntity owner, int pieces, int requiredPieces, AbilitySet abilitySet, Ability ability) {
            // A tier is active once pieces reach its requirement; inactive tiers use dark gray for
            // the label and the wrapped description.
            final var active = pieces >= requiredPieces;
            final var style = Style.EMPTY.withColor(active ? ChatFormatting.GRAY : ChatFormatting.DARK_GRAY);
            return new TierData(
                    abilitySet.counter().format(requiredPieces, style),
                    Tooltips.INSTANCE.process(ability.getFormattedDescription(owner, active),
                            TooltipOptions.Companion.builder().withMaxLineLength(32).withDefaultStyle(style).build()),
                    active, requiredPieces);
        }

        public void setProgress(int pieces, int requiredPiecesCurrent, int requiredPiecesNext) {
            // Progress is the fraction of the way from this tier's requirement to the next: with
            // current 2 and next 4, 3 pieces gives 0.5 and 1 piece clamps to 0. If the next
            // requirement is not higher, progress is all or nothing on reaching it.
            if (requiredPiecesNext <= requiredPiecesCurrent) {
                this.progress = pieces >= requiredPiecesNext ? 1F : 0F;
                return;
            }
            this.progress = Math.clamp((float) (pieces - requiredPiecesCurrent)
                    / (requiredPiecesNext - requiredPiecesCurrent), 0F, 1F);
        }

        public boolean active() {return this.active;}

        public int getHeight() {
            // 10 px per description line, at least one line, plus a 3 px gap.
            return Math.max(10, this.description.size() * 10) + 3;
        }

        void cacheWidths(Font font) {
            // Widths are measured once per instance, and a nameWidth of 0 or more marks them as
            // cached.
            if (this.nameWidth >= 0) return;
            this.nameWidth = font.width(this.name);
            int maxDesc = 0;
            for (var line : this.description) {
                final var lineWidth = font.width(line);
                if (lineWidth > maxDesc) maxDesc = lineWidth;
            }
            this.descriptionWidth = maxDesc;
        }

        public void renderImage(ResourceLocation texture, Font font, int x, int y, GuiGraphics graphics, boolean isLast, boolean isNextActive, int maxNameWidth) {
            this.cacheWidths(font);
            // The label is right-aligned to the shared column so the icons line up.
            final var nameX = x + maxNameWidth - this.nameWidth;
            graphics.drawString(font, this.name, nameX, y, 0xFFFFFFFF);
            final var iconX = x + maxNameWidth;
            if (!isLast) {
                final var lineHeight = this.getHeight();
                // The connector is the 15x15 cell at (0,0), stretched vertically by lineHeight/15
                // and starting 3.5 px below the row top.
                final var lineTop = y + 3.5F;
                graphics.pose().pushPose();
                graphics.pose().translate(iconX - 1F, lineTop, 0F);
                graphics.pose().scale(1F, lineHeight / 15F, 1F);
                graphics.blit(texture, 0, 0, 0F, 0F, 15, 15, 48, 32);
                graphics.pose().popPose();
                // The filled cell at v=16 is stretched the same way, then cut by the scissor to
                // the top progress fraction; with height 23 and progress 0.5, about 11.5 px show.
                if (this.progress > 0F) {
                    final var filledHeight = lineHeight * this.progress;
                    graphics.pose().pushPose();
                    graphics.pose().translate(iconX - 1F, lineTop, 0F);
                    graphics.pose().scale(1F, lineHeight / 15f, 1F);
                    graphics.enableScissor(iconX - 1, Math.round(lineTop), iconX + 14, Math.round(lineTop + filledHeight));
                    graphics.blit(texture, 0, 0, 0F, 16F, 15, 15, 48, 32);
                    graphics.disableScissor();
                    graphics.pose().popPose();
                }
            }
            // The icon is picked from the 48x32 sheet: (16,0) when inactive, (32,0) when active
            // with no active successor, and (16,16) when active with an active successor; it is
            // drawn 4 px above the row.
            graphics.blit(texture,
                    iconX - 1, y - 4,
                    this.active && !isNextActive ? 32F : 16F,
                    this.active && isNextActive ? 16F : 0F,
                    15, 15, 48, 32);

            // Descriptions start after the 14 px icon column, 10 px per line.
            final var descX = iconX + 14;
            var offset = 0;
            for (var line : this.description) {
                graphics.drawString(font, line, descX, y + offset, 0xFFFFFFFF);
                offset += 10;
            }
        }
    }
}
