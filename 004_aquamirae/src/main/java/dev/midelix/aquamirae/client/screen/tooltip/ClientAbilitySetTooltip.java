/*
 * Builds and draws a tooltip block for an ability set: a formatted title row, then one row per
 * displayed tier with a right-aligned piece label, an icon from the set's style texture and
 * wrapped description lines. create counts the pieces the local player has, bakes each tier whose
 * shouldDisplay accepts the stack's item, and gives each baked tier its progress toward the next
 * one. Heights come from line counts alone. Widths and maxNameWidth are filled in by method_32664,
 * so the name column lines up only once that has run.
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

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_5684;
import net.minecraft.class_746;

public class ClientAbilitySetTooltip implements class_5684 {

    private final class_2561 title;
    private final List<TierData> bakedTiers;
    private final class_2960 texture;
    /**
     * -1 until method_32664 measures the names.
     */
    private int maxNameWidth = -1;

    public static ClientAbilitySetTooltip create(AbilitySetTooltip tooltip) {
        AbilitySet abilitySet = tooltip.abilitySet().comp_349();
        // Throws if there is no local player.
        class_746 player = Objects.requireNonNull(class_310.method_1551().field_1724);
        var pieces = AbilityHelper.countPiecesForTooltip(
                tooltip.abilitySet(),
                player,
                tooltip.stack());
        List<AbilitySetTier> tiers = abilitySet.tiers();
        var bakedTiers = new ArrayList<TierData>(tiers.size());

        for (var tier : tiers) {
            // Hidden tiers are skipped, so positions in bakedTiers need not match positions in
            // tiers.
            if (!tier.shouldDisplay(tooltip.stack().method_7909())) continue;
            bakedTiers.add(TierData.create(
                    player,
                    pieces,
                    tier.requiredPieces(),
                    abilitySet,
                    tier.ability()));
        }

        // Progress is measured against the next displayed tier. The last tier keeps 0 and draws no
        // connector.
        for (var i = 0; i < bakedTiers.size() - 1; i++) {
            var current = bakedTiers.get(i);
            var next = bakedTiers.get(i + 1);
            current.setProgress(pieces, current.requiredPieces, next.requiredPieces);
        }
        class_5250 displayName = abilitySet.displayName().method_27661()
                .method_27692(class_124.field_1065);
        return new ClientAbilitySetTooltip(
                displayName,
                abilitySet.style(),
                bakedTiers);
    }

    private ClientAbilitySetTooltip(class_2561 title, AbilityStyle style, List<TierData> bakedTiers) {
        this.title = title;
        this.bakedTiers = bakedTiers;
        this.texture = style.texture();
    }

    @Override
    public int method_32661() {
        // A 14-px title row plus each tier's height, e.g. tiers with 1 and 3 description lines
        // give 14 + 13 + 33 = 60.
        var height = 14;
        for (var tier : this.bakedTiers) height += tier.getHeight();
        return height;
    }

    @Override
    public int method_32664(class_327 font) {
        var maxName = 0;
        for (var tier : this.bakedTiers) {
            tier.cacheWidths(font);
            if (tier.nameWidth > maxName) maxName = tier.nameWidth;
        }
        this.maxNameWidth = maxName;
        var width = font.method_27525(this.title);
        for (var tier : this.bakedTiers) {
            // Name column plus a 14-px icon column plus the widest description line; the title's
            // width wins if it is larger.
            var tierWidth = maxName + 14 + tier.descriptionWidth;
            if (tierWidth > width) width = tierWidth;
        }
        return width;
    }

    @Override
    public void method_32666(class_327 font, int x, int y, class_332 graphics) {
        graphics.method_27535(font, this.title, x, y, -1);
        // Starts below the title and steps by the same heights that method_32661 sums, so rows
        // land where they were measured.
        var offset = 14;
        for (var index = 0; index < this.bakedTiers.size(); index++) {
            var tier = this.bakedTiers.get(index);
            var last = index == this.bakedTiers.size() - 1;
            // Tells each row whether the following tier is active, which picks its icon frame.
            var nextActive = !last && this.bakedTiers.get(index + 1).active();
            tier.renderImage(this.texture, font, x, y + offset, graphics, last, nextActive, this.maxNameWidth);
            offset += tier.getHeight();
        }
    }

    private static final class TierData {

        private final class_2561 name;
        private final List<class_2561> description;
        private final boolean active;
        private final int requiredPieces;
        private float progress; // 0.0 to 1.0
        /**
         * -1 marks a width not yet measured.
         */
        private int nameWidth = -1;
        private int descriptionWidth = -1;

        private TierData(class_2561 name, List<class_2561> description, boolean active, int requiredPieces) {
            this.name = name;
            this.description = description;
            this.active = active;
            this.requiredPieces = requiredPieces;
        }

        public static TierData create(class_1309 entity, int pieces, int requiredPieces, AbilitySet abilitySet, Ability ability) {
            // A tier is active once the counted pieces reach its requirement, and that also picks
            // which of the two colours its text uses.
            var active = pieces >= requiredPieces;
            var style = class_2583.field_24360.method_10977(active ? class_124.field_1080 : class_124.field_1063);
            // The label is the set counter's format of the required count. The description is
            // wrapped at 32 with the same style.
            return new TierData(
                    abilitySet.counter().format(requiredPieces, style),
                    Tooltips.INSTANCE.process(ability.getFormattedDescription(entity, active),
                            TooltipOptions.Companion.builder()
                                    .withMaxLineLength(32)
                                    .withDefaultStyle(style)
                                    .build()),
                    active, requiredPieces);
        }

        public void setProgress(int pieces, int currentRequiredPieces, int nextRequiredPieces) {
            // When the thresholds are equal or falling, progress is all or nothing. Otherwise it
            // is linear, e.g. thresholds 2 and 4 with 3 pieces give 0.5, and 1 piece clamps to 0.
            if (nextRequiredPieces <= currentRequiredPieces) {
                this.progress = pieces >= nextRequiredPieces ? 1F : 0F;
            } else {
                this.progress = Math.clamp(
                        (float) (pieces - currentRequiredPieces) / (nextRequiredPieces - currentRequiredPieces),
                        0F, 1F);
            }
        }

        public boolean active() {
            return this.active;
        }

        public int getHeight() {
            // At least 10 px even with no description lines, plus a 3-px gap, so 3 lines give 33.
            return Math.max(10, this.description.size() * 10) + 3;
        }

        void cacheWidths(class_327 font) {
            // Measures once per tier; later calls reuse the values.
            if (this.nameWidth >= 0) return;
            this.nameWidth = font.method_27525(this.name);
            var maxDesc = 0;
            for (var line : this.description) {
                var width = font.method_27525(line);
                if (width > maxDesc) maxDesc = width;
            }
            this.descriptionWidth = maxDesc;
        }

        public void renderImage(class_2960 texture, class_327 font, int x, int y, class_332 graphics, boolean last, boolean nextActive, int maxNameWidth) {
            cacheWidths(font);
            // Right-aligns names against the widest one, e.g. maxNameWidth 20 and nameWidth 12
            // give nameX = x + 8.
            var nameX = x + maxNameWidth - this.nameWidth;
            graphics.method_27535(font, this.name, nameX, y, -1);

            var iconX = x + maxNameWidth;

            // Between tiers, a 15-px connector sprite from v 0 is stretched by lineHeight / 15 to
            // span the row, starting 3.5 px below its top.
            if (!last) {
                var lineHeight = getHeight();
                var lineTop = y + 3.5F;
                graphics.method_51448().method_22903();
                graphics.method_51448().method_46416(iconX - 1, lineTop, 0);
                graphics.method_51448().method_22905(1, lineHeight / 15F, 1);
                graphics.method_25290(texture, 0, 0, 0F, 0F, 15, 15, 48, 32);
                graphics.method_51448().method_22909();
                // The filled sprite from v 16 is drawn with the same transform and cut to the
                // progress fraction, e.g. lineHeight 33 at 0.5 shows about 16.5 px.
                if (this.progress > 0) {
                    var filledHeight = lineHeight * this.progress;
                    graphics.method_51448().method_22903();
                    graphics.method_51448().method_46416(iconX - 1, lineTop, 0);
                    graphics.method_51448().method_22905(1, lineHeight / 15F, 1);
                    graphics.method_44379(
                            iconX - 1,
                            Math.round(lineTop),
                            iconX + 14,
                            Math.round(lineTop + filledHeight));
                    graphics.method_25290(texture, 0, 0, 0F, 16F, 15, 15, 48, 32);
                    graphics.method_44380();
                    graphics.method_51448().method_22909();
                }
            }

            // Icon frame in the 48×32 sheet: an inactive tier uses (16, 0), an active
            // last-in-chain tier uses (32, 0), and an active tier followed by an active one uses
            // (16, 16).
            graphics.method_25290(texture, iconX - 1, y - 4,
                    this.active && !nextActive ? 32F : 16F,
                    this.active && nextActive ? 16F : 0F,
                    15, 15, 48, 32);

            // Descriptions start 14 px right of the icon column, with one line per 10 px, matching
            // getHeight.
            var descX = iconX + 14;
            var offset = 0;
            for (var line : this.description) {
                graphics.method_27535(font, line, descX, y + offset, -1);
                offset += 10;
            }
        }
    }
}
